package config;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

public class DBManager {

    // Datos de conexion leidos de db.properties (url, usuario, clave)
    private static final Properties datos = new Properties();

    static {
        try (InputStream in = DBManager.class.getResourceAsStream("/db.properties")) {
            datos.load(in);
        } catch (IOException ex) {
            throw new ExceptionInInitializerError(ex);
        }
    }

    // Abre una conexion nueva; quien la pide la cierra
    public static Connection getConexion() throws SQLException {
        return DriverManager.getConnection(datos.getProperty("url"), datos.getProperty("usuario"), datos.getProperty("clave"));
    }
}
