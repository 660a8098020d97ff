package org.eltador.BO;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.jwframework.excepciones.AccionArgumentosException;
import org.jwframework.excepciones.jwfException;

public class EltadorUtils {

	/**
	 * Este método recibe una fecha String se la convierte a fecha Date
	 * @param String fecha
	 * @return Date fecha
	 */
	public static Date ConvertirFecha(String fecha) throws jwfException{
		Date date = new Date();
		DateFormat formato = new SimpleDateFormat("yyyy/MM/dd");
		try {
			// Formatting today and parsing it back drops the time of day, giving today at
			// midnight.
			if(fecha==null || fecha.equals(""))
				fecha = formato.format(date);
			else{	//Pasamos de dd/MM/yyyy a yyyy/MM/dd
				String dia = fecha.substring(0,2);
				String mes = fecha.substring(3,5);
				String anyo = fecha.substring(6,10);
			
				fecha = anyo+"/"+mes+"/"+dia;
			}

			date = formato.parse(fecha);
			
		} catch (ParseException | StringIndexOutOfBoundsException ex) {
			throw new AccionArgumentosException("Error al convertir la fecha.");
		}
		return date;
	}
}
