-- Tablas que leen y escriben los modelos
CREATE TABLE IF NOT EXISTS productoscategoria (
    id INT AUTO_INCREMENT PRIMARY KEY,
    categoria VARCHAR(100)
);

CREATE TABLE IF NOT EXISTS productos (
    id INT AUTO_INCREMENT PRIMARY KEY,
    codigounicoproducto VARCHAR(50),
    nombre VARCHAR(150),
    categoriaid INT
);

CREATE TABLE IF NOT EXISTS clientes (
    id INT AUTO_INCREMENT PRIMARY KEY,
    nombre VARCHAR(100),
    apellido1 VARCHAR(100),
    apellido2 VARCHAR(100),
    cedula VARCHAR(30)
);

CREATE TABLE IF NOT EXISTS usuarios (
    id INT AUTO_INCREMENT PRIMARY KEY,
    nombre VARCHAR(100),
    apellido1 VARCHAR(100),
    apellido2 VARCHAR(100),
    usuario VARCHAR(50)
);

CREATE TABLE IF NOT EXISTS ventas (
    id INT AUTO_INCREMENT PRIMARY KEY,
    clientesid INT,
    usuarioatiendeid INT,
    estatusventasid INT,
    fecharegistro DATETIME DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS detalleventas (
    id INT AUTO_INCREMENT PRIMARY KEY,
    ventaid INT,
    productoid INT,
    cantidad INT,
    precio DECIMAL(12,2)
);
