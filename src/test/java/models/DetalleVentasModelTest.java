/*
 * Integration tests for DetalleVentasModel. Rows go in through insertTabla, and leer flattens the
 * result sets of getDetalleVenta and getVentas into sorted "a|b" strings, so the assertions ignore
 * row order. Each test takes its own id range above BASE. BASE changes with the second and leaves
 * 100 ids per run.
 */
package models;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.StringJoiner;
import org.junit.jupiter.api.Test;

// Contra la MariaDB local de db.properties, con el esquema de schema.sql cargado
class DetalleVentasModelTest {

    // Ids propios de esta corrida, para no depender de filas anteriores
    private static final int BASE = (int) (System.currentTimeMillis() / 1000 % 10_000_000) * 100;

    private final DetalleVentasModel modelo = new DetalleVentasModel();

    /**
     * Splits the comma list into column names; a false result fails the test with the table name
     * as the message.
     */
    private void insertar(String tabla, String columnas, Object... valores) {
        assertTrue(modelo.insertTabla(tabla, columnas.split(","), valores), tabla);
    }

    // Las filas como "col1|col2", ordenadas
    private static List<String> leer(ResultSet rs, String... columnas) throws SQLException {
        List<String> filas = new ArrayList<>();
        while (rs.next()) {
            // StringJoiner writes a null column as "null", which lets the assertions tell NULL
            // apart from an empty string.
            StringJoiner fila = new StringJoiner("|");
            for (String columna : columnas) {
                fila.add(rs.getString(columna));
            }
            filas.add(fila.toString());
        }
        // Sorting removes any dependence on the order in which the query returns rows.
        Collections.sort(filas);
        return filas;
    }

    @Test
    void registraFilas() throws SQLException {
        int venta = BASE + 1;
        // The sale row is inserted before the lines that carry its id.
        insertar("ventas", "id,estatusventasid", venta, 1);
        // El valor que falta al final queda en NULL
        insertar("detalleventas", "ventaid,cantidad,precio,productoid", venta, 3, 2.5);
        // The stored price 2.5 reads back as "2.50".
        assertEquals(List.of("3|2.50|null"), leer(modelo.getDetalleVenta("" + venta), "cantidad", "precio", "productoid"));

        // An unknown table makes insertTabla return false rather than throw.
        assertFalse(modelo.insertTabla("noexiste", new Object[]{"id"}, new Object[]{1}));
    }

    @Test
    void listaLineasDeVentaConFiltros() throws SQLException {
        int b = BASE + 10;
        // Sale b+5 has one product with a category and one without. Sale b+6 has status 2 and a
        // line with no product. Sale b+7 has no client and no user.
        insertar("productoscategoria", "id,categoria", b, "Bebidas");
        insertar("productos", "id,codigounicoproducto,nombre,categoriaid", b + 1, "P" + b, "Jugo", b);
        insertar("productos", "id,codigounicoproducto,nombre", b + 2, "Q" + b, "Pan");
        insertar("clientes", "id,nombre,apellido1,cedula", b + 3, "Ana" + b, "Perez", "N" + b);
        insertar("usuarios", "id,nombre,apellido1,usuario", b + 4, "Luis", "Diaz", "luis" + b);
        insertar("ventas", "id,clientesid,usuarioatiendeid,estatusventasid", b + 5, b + 3, b + 4, 1);
        insertar("ventas", "id,clientesid,usuarioatiendeid,estatusventasid", b + 6, b + 3, b + 4, 2);
        insertar("ventas", "id,estatusventasid", b + 7, 1);
        insertar("detalleventas", "ventaid,productoid,cantidad,precio", b + 5, b + 1, 2, 10.5);
        insertar("detalleventas", "ventaid,productoid,cantidad,precio", b + 5, b + 2, 1, 4);
        insertar("detalleventas", "ventaid,cantidad,precio", b + 6, 3, 2);
        insertar("detalleventas", "ventaid,productoid,cantidad,precio", b + 7, b + 1, 1, 1);

        String[] columnas = {"productonombre", "categoria", "subtotal", "nombrecliente", "atendida", "NUIP"};
        // The client, attendant and NUIP columns as getVentas builds them for client b+3 and user
        // b+4.
        String cliente = "Ana" + b + " Perez  (NUIP.N" + b + ")|Luis Diaz  (luis" + b + ") |N" + b;
        // Filtering by sale id b+5 gives subtotals of 2 × 10.5 = 21.00 and 1 × 4 = 4.00. The
        // product with no category shows "Sin categoría".
        assertEquals(List.of("Jugo|Bebidas|21.00|" + cliente, "Pan|Sin categoría|4.00|" + cliente),
                leer(modelo.getVentas("" + (b + 5), "", ""), columnas));
        // "na"+b matches client "Ana"+b, but with "2" only the line of sale b+6 remains, the one
        // with estatusventasid 2: 3 × 2 = 6.00 under "No identificado".
        assertEquals(List.of("No identificado|Sin categoría|6.00|" + cliente),
                leer(modelo.getVentas("", "2", "na" + b), columnas));
        // The username "luis"+b matches the three lines of sales b+5 and b+6; sale b+7 has no
        // user.
        assertEquals(3, leer(modelo.getVentas("", "", "luis" + b)).size());
        // A sale with no client shows "Clientes Varios" and "No identificado", and an empty NUIP
        // rather than NULL.
        assertEquals(List.of("Clientes Varios|No identificado|"),
                leer(modelo.getVentas("" + (b + 7), "", ""), "nombrecliente", "atendida", "NUIP"));
    }

    @Test
    void detallaLasLineasDeUnaVenta() throws SQLException {
        int b = BASE + 20;
        insertar("productos", "id,codigounicoproducto,nombre", b, "P" + b, "Jugo");
        insertar("ventas", "id,estatusventasid", b + 1, 1);
        insertar("detalleventas", "ventaid,productoid,cantidad,precio", b + 1, b, 2, 10.5);
        insertar("detalleventas", "ventaid,cantidad,precio", b + 1, 0, 300);

        // The total is 2 × 10.5 = 21.00. The line with no product shows "Venta Rapida" and "No
        // identificado", and sorting puts the row starting with a digit first.
        assertEquals(List.of("21.00|P" + b + "|Jugo", "Venta Rapida|No identificado|No identificado"),
                leer(modelo.getDetalleVenta("" + (b + 1)), "total", "codigoproducto", "productonombre"));
    }
}
