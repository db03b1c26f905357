/*
 * Static helpers for Swing forms, in three groups. The validators check one component against a
 * mode string, update a JLabel's message and color, and return "success" or "error". The key
 * filters consume KeyEvent objects to block characters. The text helpers rewrite quotes and
 * thousands separators. Every validator starts from "error" and switches on tipo. On failure it
 * writes a message and sets General.bg_danger. On success it only sets General.bg_white and leaves
 * any earlier message text in place. A tipo that no case matches returns "error" and leaves the
 * label untouched. The email modes delegate to validateImail, and the two thousands helpers share
 * the formatter field or General.formateador.
 */
package helpers.reutilizacion;

import RSMaterialComponent.RSComboBox;
import RSMaterialComponent.RSPasswordMaterialIcon;
import RSMaterialComponent.RSTextFieldMaterialIcon;
import RSMaterialComponent.RSTextFieldOne;

import com.toedter.calendar.JDateChooser;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.InputMap;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import rojeru_san.rsdate.RSDateChooser;

/**
 * Holds no instance state; the only shared value is the static formatter below, used by
 * cambiarMiles.
 */
public class FormValidate {

    // FORMATEAR DE MILES
    private static DecimalFormat formateaMiles = new DecimalFormat("###,###.##");

    // VALIDAR CAMPOS REQUERIDOS ---->JLabel
    public static String validarCampos(RSTextFieldOne field, JLabel error, String tipo, int minienght, int maxienght) {

        // Starting from "error" means a misspelled or unsupported tipo fails the check without
        // changing the label, so callers must compare the returned string against "success".
        String resultado = "error";
        // The length is taken once before the switch and is read only by the length modes; the min
        // and max arguments are ignored by "requerid" and "email".
        int totalCaracteres = field.getText().length();

        switch (tipo) {
            case "requerid":
                // Only a truly empty string fails; text made only of spaces counts as filled.
                if (field.getText().equals("")) { // VERIFICACION CAJA VACIA

                    error.setText("Campo requerido");
                    error.setForeground(General.bg_danger);

                } else {
                    //SI LA CAJA TIENE TEXTO , RETURNAR CORRECTO
                    error.setForeground(General.bg_white);
                    // On success only the color changes, so the label keeps whatever message text
                    // it last showed.
                    resultado = "success";
                }

                break;

            case "minienght":

                // With minienght 3, "ab" (length 2) fails with "debe escribir al menos 3
                // caracteres.", while "abc" passes because the test is strictly less than.
                if (totalCaracteres < minienght) {   // VERIFICACION MINIMO LIMITE ENTERO

                    error.setText("debe escribir al menos " + minienght + " caracteres.");
                    error.setForeground(General.bg_danger);

                } else {

                    error.setForeground(General.bg_white);
                    resultado = "success";
                }

                break;

            case "maxienght":
                // The limit is inclusive: with maxienght 10, ten characters pass and eleven fail.
                if (totalCaracteres > maxienght) { // VERIFICACION MAXIMO LIMITE ENTERO

                    error.setText("debe escribir maximo " + maxienght + " caracteres.");
                    error.setForeground(General.bg_danger);

                } else {
                    error.setForeground(General.bg_white);
                    resultado = "success";
                }

                break;

            case "minmaxienght":
                // The maximum is tested before the minimum, so with limits 3 and 10, twelve
                // characters give the "maximo" message, two give the "al menos" message, and five
                // succeed; if min were above max, the max message would win for long text.
                if (totalCaracteres > maxienght) { // VERIFICACION MAXIMO LIMITE ENTERO

                    error.setText("debe escribir maximo " + maxienght + " caracteres.");
                    error.setForeground(General.bg_danger);

                } else {
                    if (totalCaracteres < minienght) {   // VERIFICACION MINIMO LIMITE ENTERO

                        error.setText("debe escribir al menos " + minienght + " caracteres.");
                        error.setForeground(General.bg_danger);

                    } else {

                        error.setForeground(General.bg_white);
                        resultado = "success";
                    }
                }

                break;

            case "email":

                // The whole field text goes to validateImail, so leading or trailing spaces make
                // the address fail.
                if (!validateImail(field.getText())) {   // VERIFICACION DE EMAIL

                    error.setText("ingreso un correo valido.");
                    error.setForeground(General.bg_danger);

                } else {

                    error.setForeground(General.bg_white);
                    resultado = "success";
                }

                break;
        }

        return resultado;

    }

    /**
     * Supports only "requerid" and behaves the same as validarCamposRSTextFieldMaterialIcon; any
     * other tipo returns "error".
     */
    public static String validarRSButtonIconOne(RSTextFieldMaterialIcon field, JLabel error, String tipo) {

        String resultado = "error";

        switch (tipo) {
            case "requerid":
                if (field.getText().equals("")) {

                    error.setText("Campo requerido");
                    error.setForeground(General.bg_danger);

                } else {
                    error.setForeground(General.bg_white);
                    resultado = "success";
                }

                break;
        }

        return resultado;

    }

    // VALIDAR CHECK-BOX REQUERIDOS ---->JLabel
    public static String validarCheckBox(JCheckBox field, JLabel error, String tipo, int minienght, int maxienght) {

        // The min and max parameters are accepted but never read; only "requerid" is handled, and
        // it fails when the box is unchecked.
        String resultado = "error";

        switch (tipo) {
            case "requerid":
                if (!field.isSelected()) { // VERIFICACION CASILLA SIN MARCAR

                    error.setText("Campo requerido");
                    error.setForeground(General.bg_danger);

                } else {
                    //SI LA CASILLA ESTA MARCADA, RETURNAR CORRECTO
                    error.setForeground(General.bg_white);
                    resultado = "success";
                }

                break;

        }

        return resultado;

    }

// VALIDAR CAMPOS REQUERIDOS ---->JLabel
    public static String validarCamposTextArea(JTextArea field, JLabel error, String tipo, int minienght, int maxienght) {

        String resultado = "error";
        // Follows the same rules as validarCampos for a text area, but has no "email" case, so
        // passing "email" returns "error".
        int totalCaracteres = field.getText().length();

        switch (tipo) {
            case "requerid":
                if (field.getText().equals("")) { // VERIFICACION CAJA VACIA

                    error.setText("Campo requerido");
                    error.setForeground(General.bg_danger);

                } else {
                    //SI LA CAJA TIENE TEXTO , RETURNAR CORRECTO
                    error.setForeground(General.bg_white);
                    resultado = "success";
                }

                break;

            case "minienght":

                // Line breaks typed in the area are characters too, so they count toward both
                // length limits.
                if (totalCaracteres < minienght) {   // VERIFICACION MINIMO LIMITE ENTERO

                    error.setText("debe escribir al menos " + minienght + " caracteres.");
                    error.setForeground(General.bg_danger);

                } else {

                    error.setForeground(General.bg_white);
                    resultado = "success";
                }
                break;

            case "maxienght":
                if (totalCaracteres > maxienght) { // VERIFICACION MAXIMO LIMITE ENTERO

                    error.setText("debe escribir maximo " + maxienght + " caracteres.");
                    error.setForeground(General.bg_danger);

                } else {
                    error.setForeground(General.bg_white);
                    resultado = "success";
                }

                break;

            case "minmaxienght":
                if (totalCaracteres > maxienght) { // VERIFICACION MAXIMO LIMITE ENTERO

                    error.setText("debe escribir maximo " + maxienght + " caracteres.");
                    error.setForeground(General.bg_danger);

                } else {
                    if (totalCaracteres < minienght) {   // VERIFICACION MINIMO LIMITE ENTERO

                        error.setText("debe escribir al menos " + minienght + " caracteres.");
                        error.setForeground(General.bg_danger);

                    } else {

                        error.setForeground(General.bg_white);
                        resultado = "success";
                    }
                }

                break;
        }

        return resultado;

    }

    // VALIDAR CAMPOS REQUERIDOS ---->RSDateChooser
    public static String validarCamposRSDateChooser(RSDateChooser field, JLabel error, String tipo) {

        String resultado = "error";

        switch (tipo) {
            case "requerid":
                // A null value from the chooser is the only failing case; any set date passes
                // regardless of its value.
                if (field.getDatoFecha() == null) {
                    error.setText("Campo requerido");
                    error.setForeground(General.bg_danger);

                } else {
                    error.setForeground(General.bg_white);
                    resultado = "success";
                }

                break;
        }
        return resultado;

    }

    // VALIDAR CAMPOS REQUERIDOS ---->JDateChooser
    public static String validarCamposRSDateChooser(JDateChooser field, JLabel error, String tipo) {

        // Same check for a JDateChooser through getDate; its failure message reads "Campos
        // requerido", unlike the other validators.
        String resultado = "error";

        switch (tipo) {
            case "requerid":
                if (field.getDate() == null) {
                    error.setText("Campos requerido");
                    error.setForeground(General.bg_danger);

                } else {
                    error.setForeground(General.bg_white);
                    resultado = "success";
                }

                break;
        }
        return resultado;

    }

    //VALIDAR COMBO-BOX REQUERIDOS
    public static String validarComboBox(RSComboBox field, JLabel error, String tipo) {

        String resultado = "error";

        switch (tipo) {
            case "requerid":
                // Only index 0 counts as unselected, so the first list item must be the prompt
                // entry; every other index, including -1 when nothing is selected, passes.
                if (field.getSelectedIndex() == 0) {
                    error.setText(" Este Campo es requerido");
                    error.setForeground(General.bg_danger);

                } else {
                    error.setForeground(General.bg_white);
                    resultado = "success";
                }

                break;
        }

        return resultado;
    }

    // VALIDAR CAMPOS REQUERIDOS ---->JformmatedTextFie
    public static String validarFieldFormatted(JFormattedTextField field, JLabel error, String tipo, int minienght, int maxienght) {

        String resultado = "error";
        // The length is measured on the text the field currently displays, not on its committed
        // value.
        int totalCaracteres = field.getText().length();

        switch (tipo) {
            case "requerid":
                if (field.getText().equals("")) { // VERIFICACION CAJA VACIA

                    error.setText("Campo requerido");
                    error.setForeground(General.bg_danger);

                } else {
                    //SI LA CAJA TIENE TEXTO , RETURNAR CORRECTO
                    error.setForeground(General.bg_white);
                    resultado = "success";
                }

                break;

            case "minienght":

                if (totalCaracteres < minienght) {   // VERIFICACION MINIMO LIMITE ENTERO

                    error.setText("debe escribir al menos " + minienght + " caracteres.");
                    error.setForeground(General.bg_danger);

                } else {

                    error.setForeground(General.bg_white);
                    resultado = "success";
                }

                break;

            case "maxienght":
                if (totalCaracteres > maxienght) { // VERIFICACION MAXIMO LIMITE ENTERO

                    error.setText("debe escribir maximo " + maxienght + " caracteres.");
                    error.setForeground(General.bg_danger);

                } else {
                    error.setForeground(General.bg_white);
                    resultado = "success";
                }

                break;

            case "minmaxienght":
                if (totalCaracteres > maxienght) { // VERIFICACION MAXIMO LIMITE ENTERO

                    error.setText("debe escribir maximo " + maxienght + " caracteres.");
                    error.setForeground(General.bg_danger);

                } else {
                    if (totalCaracteres < minienght) {   // VERIFICACION MINIMO LIMITE ENTERO

                        error.setText("debe escribir al menos " + minienght + " caracteres.");
                        error.setForeground(General.bg_danger);

                    } else {

                        error.setForeground(General.bg_white);
                        resultado = "success";
                    }
                }

                break;
        }

        return resultado;

    }

    // VALIDAR CAMPOS REQUERIDOS ---->PASSWORDFIELD
    public static String validarCamposPasswordMaterialIcon(RSPasswordMaterialIcon field, JLabel error, String tipo, int minienght, int maxienght) {

        String resultado = "error";
        // The password text is read as a String through getText and handled with the same modes as
        // validarCampos, including "email".
        int totalCaracteres = field.getText().length();

        switch (tipo) {
            case "requerid":
                if (field.getText().equals("")) {

                    error.setText("Campo requerido");
                    error.setForeground(General.bg_danger);

                } else {
                    error.setForeground(General.bg_white);
                    resultado = "success";
                }

                break;

            case "minienght":

                if (totalCaracteres < minienght) {   // VERIFICACION MINIMO LIMITE ENTERO

                    error.setText("debe escribir al menos " + minienght + " caracteres.");
                    error.setForeground(General.bg_danger);

                } else {

                    error.setForeground(General.bg_white);
                    resultado = "success";
                }

                break;

            case "maxienght":
                if (totalCaracteres > maxienght) { // VERIFICACION MAXIMO LIMITE ENTERO

                    error.setText("debe escribir maximo " + maxienght + " caracteres.");
                    error.setForeground(General.bg_danger);

                } else {
                    error.setForeground(General.bg_white);
                    resultado = "success";
                }

                break;

            case "minmaxienght":

                // As in the other min-max checks, the maximum is tested first, so a too-long
                // password reports only the "maximo" message.
                if (totalCaracteres > maxienght) { // VERIFICACION MAXIMO LIMITE ENTERO

                    error.setText("debe escribir maximo " + maxienght + " caracteres.");
                    error.setForeground(General.bg_danger);

                } else {
                    if (totalCaracteres < minienght) {   // VERIFICACION MINIMO LIMITE ENTERO

                        error.setText("debe escribir al menos " + minienght + " caracteres.");
                        error.setForeground(General.bg_danger);

                    } else {

                        error.setForeground(General.bg_white);
                        resultado = "success";
                    }
                }

                break;
            case "email":

                if (!validateImail(field.getText())) {   // VERIFICACION DE EMAIL

                    error.setText("ingreso un correo valido.");
                    error.setForeground(General.bg_danger);

                } else {

                    error.setForeground(General.bg_white);
                    resultado = "success";
                }

                break;

        }
        return resultado;

    }

    // VALIDAR CAMPOS REQUERIDOS ---->RSTextFieldMaterialIcon
    public static String validarCamposRSTextFieldMaterialIcon(RSTextFieldMaterialIcon field, JLabel error, String tipo) {

        // Supports only "requerid"; an empty string is the sole failing text.
        String resultado = "error";

        switch (tipo) {
            case "requerid":
                if (field.getText().equals("")) {

                    error.setText("Campo requerido");
                    error.setForeground(General.bg_danger);

                } else {
                    error.setForeground(General.bg_white);
                    resultado = "success";
                }

                break;
        }

        return resultado;

    }

    //FILTRO VALIDAR INTENTIFICACION, SOLO PERMITE NUMBER
    public static void numberField(KeyEvent evt) {
        // Meant for key-typed handlers, where getKeyChar holds the character about to be inserted;
        // consuming the event stops the component from inserting it.
        char car = evt.getKeyChar();
        // Example: '7' passes, while 'a', '-' or ',' are consumed, so decimal and signed numbers
        // cannot be typed through this filter.
        if ((car < '0' || car > '9')) {
            evt.consume();
        }
    }

    //FILTRO VALIDAR TEXTFIELD, SOLO PERMITE LETRAS, ESPACIO Y RETROCESO
    public static void letrasField(KeyEvent evt) {
        // Character.isLetter accepts accented letters such as 'ñ' or 'á'; digits and punctuation
        // are consumed, while space and the backspace character are let through.
        if (!Character.isLetter(evt.getKeyChar()) && evt.getKeyChar() != ' ' && evt.getKeyChar() != '\b') {
            evt.consume();
        }
    }

    // DESACTIVA CTRL+V EN EL CAMPO
    public static void evitarPegar(RSPasswordMaterialIcon field) {

        // The binding goes into the map used while the field has focus, so it only applies when
        // the field itself receives the key.
        InputMap inputMap = field.getInputMap(JComponent.WHEN_FOCUSED);
        // Ctrl+V is remapped to the action key "null", replacing whatever action the field had
        // bound to that keystroke; only this exact key and modifier pair is rebound.
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_MASK), "null");

    }

    //FILTRO VALIDAR previene eliminar contenido con la tecla de retroceso
    public static void evitarDelete(KeyEvent evt) {
        // Key codes are filled in only on pressed and released events; on key-typed events
        // getKeyCode is VK_UNDEFINED, so this filter only works from a keyPressed handler.
        if (evt.getKeyCode() == KeyEvent.VK_BACK_SPACE) {
            evt.consume();
        }
    }

    public static void limiteField(RSTextFieldMaterialIcon field, int rango, KeyEvent evt) {
        // The test is >=, so with rango 10 a field holding ten characters rejects the eleventh
        // keystroke. The check uses the current length even when a selection would be replaced,
        // and it only sees keystrokes, not text set in code.
        if (field.getText().length() >= rango) {
            evt.consume();
        }
    }

    /**
     * Same length limit for RSTextFieldOne fields.
     */
    public static void limiteField(RSTextFieldOne field, int rango, KeyEvent evt) {
        if (field.getText().length() >= rango) {
            evt.consume();
        }
    }

    //FUNCION PARA CAMBIAR CARACTER "'" POR EL CARACTER "-"
    public static void cambiarCaracterComitaSilpleporaya(RSTextFieldMaterialIcon field, KeyEvent evt) {
        String dato = field.getText();
        // Every apostrophe already in the text is rewritten, so "O'Neil" becomes "O-Neil".
        String replace = dato.replace("'", "-");
        field.setText(replace);
        // The event is always consumed, so the character of the key that triggered the call never
        // reaches the field; only text already present is changed.
        evt.consume(); // Consumir
    }

    //FUNCION PARA CAMBIAR CARACTER "'" POR EL CARACTER "-"
    public static void cambiarCaracterComillasSimples(RSTextFieldOne field, KeyEvent evt) {
        // Same rewrite for RSTextFieldOne: apostrophes in the current text become hyphens, and the
        // triggering key is discarded.
        String dato = field.getText();
        String replace = dato.replace("'", "-");
        field.setText(replace);
        evt.consume(); // Consumir
    }

    //FUNCION PARA CAMBIAR CARACTER "." POR EL CARACTER ""
    // y al final agregar "," por "."
    public static String quitarCaracterPuntoComa(RSTextFieldOne field) {
        String dato = field.getText();
        // The order matters. Dots are removed first and commas then become dots, so "1.234,56"
        // turns into "1234,56" and then "1234.56". Reversing the steps would strip the decimal
        // point as well.
        String replace = dato.replace(".", "");
        String replaceFinal = replace.replace(",", ".");
        return replaceFinal;
    }

    //FUNCION PARA QUITAR CARACTER "." POR EL CARACTER ""
    //RETURNAR SUPRIMIR PUNTO
    public static String quitarCaracterPunto(String field) {
        // Removes every dot regardless of its role, so "1.234.567" becomes "1234567" and a decimal
        // such as "12.5" becomes "125".
        String replace = field.replace(".", "");
        return replace;
    }

    //formatear de miles
    public static String cambiarMiles(JTextField field) {

        // Empty text returns null, which callers must handle before displaying the result.
        if (!field.getText().isEmpty()) {
            // parseDouble expects plain digits with a dot as decimal mark; text that already has
            // grouping separators, such as "1.234,5", throws NumberFormatException, which is not
            // caught here and reaches the caller.
            Double resultado = Double.parseDouble(field.getText());
            // Example: "1234.5" parses to 1234.5 and formats as "1,234.5" in an English locale.
            String resultadoFinal = formateaMiles.format(resultado);

            return resultadoFinal;
        }

        return null;
    }

    // Aplicar Formato Miles
    public static String aplicarFormatoMiles(JTextField field) {

        // Accepts text that is already grouped, so the result can be fed back through this method
        // on later edits.
        if (!field.getText().isEmpty()) {

            try {
                // Remueve cualquier separador de miles existente y convierte la coma a punto para cálculos
                String texto = field.getText().replace(".", "").replace(",", ".");
                // Convierte el texto a un número decimal
                double valor = Double.parseDouble(texto);

                // Aplica el formato usando el formateador de números
                String formateado = General.formateador.format(valor);
                // Devuelve el texto formateado para mostrarlo en la interfaz de usuario

                return formateado;

            } catch (NumberFormatException e) {
                // Unparseable text such as "12a" resets the field to "0" and falls through to
                // return null, so the caller gets null both here and for empty text.
                field.setText("0");
            }
        }

        return null;
    }

    // VALIDADOR EMAIL -> SIRVE PARA TEXTFIEL Y PASS ->(field.getText())
    public static boolean validateImail(String email) {

        // The pattern is compiled on every call. It accepts dot-separated segments of letters,
        // digits, underscore, hyphen or plus before a single @, then domain labels, and it
        // requires a final label of two or more letters. A domain without a dot, or one ending in
        // a one-letter label, fails.
        Pattern pattern = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
        Matcher matcher = pattern.matcher(email);

        // Because the pattern is anchored with ^ and $, find succeeds only when the whole string
        // matches, so extra text before or after an address makes it fail.
        if (matcher.find() == true) {
            return true;
        } else {
            return false;
        }
    }
}
