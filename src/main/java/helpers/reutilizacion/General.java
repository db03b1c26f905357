package helpers.reutilizacion;

import java.awt.Color;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class General {

    // COLORES DE LAS ETIQUETAS DE ERROR
    public static Color bg_danger = new Color(220, 53, 69);
    public static Color bg_white = Color.WHITE;

    // FORMATEAR DE MILES: "." para miles y "," para decimales, con cualquier locale por defecto
    public static DecimalFormat formateador = new DecimalFormat("###,###.##", DecimalFormatSymbols.getInstance(new Locale("es", "ES")));
}
