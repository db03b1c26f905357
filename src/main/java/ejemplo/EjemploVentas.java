/*
 * Runs a console demonstration against the live database. It checks two text fields with
 * FormValidate, records one sale with two lines through DetalleVentasModel, then prints that
 * sale's line rows and its detail rows.
 */
package ejemplo;

import RSMaterialComponent.RSTextFieldOne;
import helpers.reutilizacion.FormValidate;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.swing.JLabel;
import models.DetalleVentasModel;

// EJEMPLO: registra una venta con dos lineas en la MariaDB local y la lista
public class EjemploVentas {

    public static void main(String[] args) throws SQLException {
        // Validar los campos del formulario
        RSTextFieldOne correo = new RSTextFieldOne();
        correo.setText("ana@correo.com");
        RSTextFieldOne cantidad = new RSTextFieldOne();
        cantidad.setText("1.250,5");
        JLabel error = new JLabel();
        // Prints "success" or "error", and on failure may also write a message into the label.
        System.out.println("correo: " + FormValidate.validarCampos(correo, error, "email", 0, 0));
        // Dots are dropped and the comma becomes a point, so "1.250,5" should print as "1250.5".
        System.out.println("cantidad: " + FormValidate.quitarCaracterPuntoComa(cantidad));

        // Ids propios de esta corrida
        String venta = String.valueOf(System.currentTimeMillis() / 1000 % 1_000_000_000);
        DetalleVentasModel modelo = new DetalleVentasModel();
        String[] columnas = {"ventaid", "productoid", "cantidad", "precio"};
        // The sale row goes in first, and both lines carry its id as ventaid.
        modelo.insertTabla("ventas", new Object[]{"id", "estatusventasid"}, new Object[]{venta, 1});
        // A null productoid leaves the line without a product, which the queries report under
        // placeholder names.
        modelo.insertTabla("detalleventas", columnas, new Object[]{venta, null, 2, 1500});
        modelo.insertTabla("detalleventas", columnas, new Object[]{venta, null, 0, 800});

        // The two empty filters leave only the sale id in play, so only this sale's lines come
        // back.
        ResultSet rs = modelo.getVentas(venta, "", "");
        while (rs.next()) {
            System.out.println("venta " + venta + ": " + rs.getString("nombrecliente") + " | "
                    + rs.getString("cantidad") + " x " + rs.getString("precio") + " = " + rs.getString("subtotal"));
        }
        rs = modelo.getDetalleVenta(venta);
        while (rs.next()) {
            System.out.println("detalle: " + rs.getString("productonombre") + " | total " + rs.getString("total"));
        }
    }
}
