/*
 * Checks how ConvertirFecha turns dd/MM/yyyy text into a Date: valid text parses to that day, an
 * empty string gives today, and unreadable text throws AccionArgumentosException.
 */
package org.eltador.BO;

import static org.junit.Assert.*;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.jwframework.excepciones.AccionArgumentosException;

public class EltadorUtilsTest {

	@Test
	public void convertirFecha() throws Exception {
		SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
		assertEquals(formato.parse("25/03/2026"), EltadorUtils.ConvertirFecha("25/03/2026"));
		// Formatting now and parsing it back drops the time of day, so the expected value is today
		// at midnight.
		assertEquals(formato.parse(formato.format(new Date())), EltadorUtils.ConvertirFecha(""));
		assertThrows(AccionArgumentosException.class, () -> EltadorUtils.ConvertirFecha("aa/bb/cccc"));
	}
}
