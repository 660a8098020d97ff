-- Base de datos de Eltador: empleados, proyectos, recursos (proyectos_empleados) e incidencias.
CREATE DATABASE IF NOT EXISTS eltador CHARACTER SET utf8mb4;
USE eltador;

CREATE TABLE IF NOT EXISTS empleados (
	id INT AUTO_INCREMENT PRIMARY KEY,
	nombre VARCHAR(100),
	apellidos VARCHAR(100),
	loginuser VARCHAR(50),
	pwd VARCHAR(50),
	correo VARCHAR(100),
	telefono VARCHAR(20),
	administrador BOOLEAN NOT NULL DEFAULT FALSE
) ENGINE=InnoDB;

CREATE TABLE IF NOT EXISTS proyectos (
	id INT AUTO_INCREMENT PRIMARY KEY,
	nombre VARCHAR(100),
	horaspresupuestadas INT NOT NULL DEFAULT 0,
	tipo VARCHAR(20)
) ENGINE=InnoDB;

-- Deleting a project or an employee removes its links.
CREATE TABLE IF NOT EXISTS proyectos_empleados (
	proyecto INT NOT NULL,
	empleado INT NOT NULL,
	PRIMARY KEY (proyecto, empleado),
	FOREIGN KEY (proyecto) REFERENCES proyectos (id) ON DELETE CASCADE,
	FOREIGN KEY (empleado) REFERENCES empleados (id) ON DELETE CASCADE
) ENGINE=InnoDB;

CREATE TABLE IF NOT EXISTS incidencias (
	id INT AUTO_INCREMENT PRIMARY KEY,
	descripcion VARCHAR(255),
	dia DATE NOT NULL,
	estado VARCHAR(20),
	prioridad VARCHAR(20),
	horas INT NOT NULL DEFAULT 0,
	proyecto INT,
	empleado INT NOT NULL,
	FOREIGN KEY (proyecto) REFERENCES proyectos (id),
	FOREIGN KEY (empleado) REFERENCES empleados (id)
) ENGINE=InnoDB;

-- The first administrator, so that the first login is possible.
INSERT IGNORE INTO empleados (id, nombre, apellidos, loginuser, pwd, administrador)
	VALUES (1, 'Administrador', '', 'admin', 'admin', TRUE);
