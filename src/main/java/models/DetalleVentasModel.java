/*
 * Reads sale line items from the database and inserts rows into any named table. Each query builds
 * its SQL from a fixed base, adds optional WHERE conditions, and records the bound values in the
 * same order as their placeholders. Results are copied into a disconnected CachedRowSet so callers
 * can read them after the connection closes. On SQLException the error is logged and null or false
 * is returned. insertTabla relies on construirInsert to emit one placeholder per column.
 */
package models;

import config.DBManager;


import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;

public class DetalleVentasModel {
   
    /**
     * An empty string disables the matching filter, and a null argument throws
     * NullPointerException from equals. A missing product, category, client or attending user
     * falls back to a fixed label. The subtotal treats a null quantity or price as 0, so quantity
     * 3 with a null price gives a subtotal of 0.
     */
    public ResultSet getVentas(String ventasid, String tab, String filtro) {
        String sql = "SELECT "
                + "DT.id, "
                + " COALESCE(DT.cantidad, 0)          AS cantidad, "
                + " COALESCE(DT.precio, 0)            AS precio, "
                + "(COALESCE(DT.cantidad,0) * COALESCE(DT.precio,0)) AS subtotal,"
                + " IFNULL(PRO.codigounicoproducto, 'No identificado') AS codigoproducto,"
                + " IFNULL(PRO.nombre, 'No identificado') AS productonombre,"
                + " IFNULL(CAT.categoria, 'Sin categoría') AS categoria,"
                + " IFNULL(CONCAT(C.nombre, ' ', C.apellido1, ' ', IFNULL(C.apellido2, ''), ' (NUIP.', C.cedula, ')'), 'Clientes Varios') AS nombrecliente,"
                + " IFNULL((SELECT CONCAT(US.nombre,' ',US.apellido1,' ',IFNULL(US.apellido2,''),' (',US.usuario,') ')"
                + "         FROM usuarios US WHERE US.id=VT.usuarioatiendeid),'No identificado') AS atendida,"
                + " IFNULL(C.cedula, '') AS NUIP, VT.fecharegistro AS fechaventa "
                + "FROM detalleventas DT "
                + "INNER JOIN ventas VT ON VT.id = DT.ventaid "
                + "LEFT JOIN productos PRO ON PRO.id = DT.productoid "
                + "LEFT JOIN productoscategoria CAT ON CAT.id = PRO.categoriaid "
                + "LEFT JOIN clientes C ON C.id = VT.clientesid "
                + "WHERE 1=1 ";

        // Valores ligados a los marcadores ? en el orden en que aparecen
        List<String> params = new ArrayList<>();
        if (!ventasid.equals("")) {
            sql += "AND VT.id=? ";
            params.add(ventasid);
        }
        if (!tab.equals("")) {
            sql += "AND VT.estatusventasid=? ";
            params.add(tab);
        }
        // Wrapping the query as derived table TF lets the filter refer to the computed aliases
        // nombrecliente, atendida and NUIP, which the inner WHERE cannot use.
        sql = "SELECT * FROM (" + sql + ") AS TF WHERE 1=1 ";
        if (!filtro.equals("")) {
            sql += " AND (TF.nombrecliente LIKE ? OR  "
                    + "TF.atendida LIKE ? OR TF.NUIP"
                    + " LIKE ?) ";
            // The pattern is added three times, once per LIKE placeholder, so filtro "ana" matches
            // "%ana%" in any of the three columns.
            params.add("%" + filtro + "%");
            params.add("%" + filtro + "%");
            params.add("%" + filtro + "%");
        }

        
        try (Connection con = DBManager.getConexion();
             PreparedStatement pst = con.prepareStatement(sql)) {

            // JDBC parameter indexes start at 1, so list position i binds to placeholder i+1.
            for (int i = 0; i < params.size(); i++) {
                pst.setString(i + 1, params.get(i));
            }
            try (ResultSet rs = pst.executeQuery()) {
                // Copying into the CachedRowSet keeps the rows readable after try-with-resources
                // closes the result set, statement and connection.
                CachedRowSet crs = RowSetProvider.newFactory().createCachedRowSet();
                crs.populate(rs);
                return crs;
            }

        } catch (SQLException ex) {
            Logger.getLogger(DetalleVentasModel.class.getName()).log(Level.SEVERE, null, ex);
        }
        // This is reached only after a SQLException has been caught and logged.
        return null;
       
    }
     /**
      * An empty ventaid returns the lines of every sale. Lines with quantity 0 get the text 'Venta
      * Rapida' as their total instead of a product.
      */
     public ResultSet getDetalleVenta(String ventaid) {
        String sql = "SELECT DT.*,"
                + "IF(DT.cantidad=0, 'Venta Rapida', DT.cantidad * DT.precio )AS total,"
                + "IFNULL((SELECT PRO.codigounicoproducto PRO  FROM productos PRO WHERE PRO.id=DT.productoid),'No identificado')"
                + " AS codigoproducto,"
                + "IFNULL((SELECT PRO.nombre PRO FROM productos PRO WHERE PRO.id=DT.productoid),'No identificado') AS productonombre "
                + "FROM detalleventas DT  INNER JOIN ventas VT ON VT.id=DT.ventaid WHERE 1=1 ";
        boolean filtrarVenta = !ventaid.equals("");
        if (filtrarVenta) {
            sql += "AND DT.ventaid=?";
        }
       
        
       try (Connection con = DBManager.getConexion();
             PreparedStatement pst = con.prepareStatement(sql)) {

            if (filtrarVenta) {
                pst.setString(1, ventaid);
            }
            try (ResultSet rs = pst.executeQuery()) {
                CachedRowSet crs = RowSetProvider.newFactory().createCachedRowSet();
                crs.populate(rs);
                return crs;
            }

        } catch (SQLException ex) {
            Logger.getLogger(DetalleVentasModel.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }
   
    /**
     * Values are matched to columns by position. If there are fewer values than columns, the
     * remaining columns get null, and extra values are ignored. Returns false after logging any
     * SQLException.
     */
    public boolean insertTabla(String table, Object[] Columnas, Object[] Valores) {
        String sql = construirInsert(table, Columnas);
        
        try (Connection con = DBManager.getConexion();
             PreparedStatement pst = con.prepareStatement(sql)) {
            
            for (int i = 0; i < Columnas.length; i++) {
                pst.setObject(i + 1, i < Valores.length ? Valores[i] : null);
            }
            pst.executeUpdate();
            pst.close();
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(DetalleVentasModel.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
    }

    /**
     * The table and column names are joined into the text as given, while values are left as
     * placeholders. For example, table "t" with columns {"a","b"} yields "INSERT INTO t (a, b)
     * VALUES (?, ?)".
     */
    private static String construirInsert(String table, Object[] columnas) {
        StringBuilder cols = new StringBuilder();
        StringBuilder marcas = new StringBuilder();
        for (int i = 0; i < columnas.length; i++) {
            if (i > 0) {
                cols.append(", ");
                marcas.append(", ");
            }
            cols.append(columnas[i]);
            marcas.append('?');
        }
        return "INSERT INTO " + table + " (" + cols + ") VALUES (" + marcas + ")";
    }
   

}
