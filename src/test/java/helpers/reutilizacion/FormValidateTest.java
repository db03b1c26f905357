/*
 * Pins the behaviour of FormValidate's static helpers on real Swing components. The text
 * validators are driven through one Validador table, so the same required, length and email cases
 * run against each field type. For each case, comprobar checks the returned "success" or "error",
 * the label text and the label colour. The other tests cover choice widgets, email matching, key
 * filters fed with hand-built KeyEvents, paste blocking, quote replacement and number formatting.
 */
package helpers.reutilizacion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import RSMaterialComponent.RSComboBox;
import RSMaterialComponent.RSPasswordMaterialIcon;
import RSMaterialComponent.RSTextFieldMaterialIcon;
import RSMaterialComponent.RSTextFieldOne;
import com.toedter.calendar.JDateChooser;
import java.awt.event.KeyEvent;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.function.Consumer;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.text.JTextComponent;
import org.junit.jupiter.api.Test;
import rojeru_san.rsdate.RSDateChooser;

class FormValidateTest {

    /**
     * Gives the six validators, whose parameter types differ, one signature so a single loop can
     * call them all.
     */
    interface Validador {
        String validar(JTextComponent campo, JLabel error, String tipo);
    }

    // Valida el texto con el tipo dado (minimo 3, maximo 5) y comprueba el resultado y la etiqueta
    private static void comprobar(int i, JTextComponent campo, Validador v, String tipo, String texto, String mensaje) {
        campo.setText(texto);
        JLabel error = new JLabel("anterior");
        String resultado = v.validar(campo, error, tipo);
        String caso = "validador " + i + " " + tipo + " '" + texto + "'";
        // A null mensaje means the input is expected to pass.
        assertEquals(mensaje == null ? "success" : "error", resultado, caso);
        // On success the label keeps "anterior", so a passing validator must leave the old text
        // alone.
        assertEquals(mensaje == null ? "anterior" : mensaje, error.getText(), caso);
        // The colour must be General.bg_white on success and General.bg_danger on failure.
        assertEquals(mensaje == null ? General.bg_white : General.bg_danger, error.getForeground(), caso);
    }

    @Test
    void validaTextoSegunTipoEnCadaCampo() {
        // The last two fields share a type but go to different validators; fields and validators
        // are paired by index.
        JTextComponent[] campos = {new RSTextFieldOne(), new RSPasswordMaterialIcon(), new JTextArea(),
            new JFormattedTextField(), new RSTextFieldMaterialIcon(), new RSTextFieldMaterialIcon()};
        // Los dos primeros validan tambien correos; los cuatro primeros, longitudes
        Validador[] validadores = {
            (f, e, t) -> FormValidate.validarCampos((RSTextFieldOne) f, e, t, 3, 5),
            (f, e, t) -> FormValidate.validarCamposPasswordMaterialIcon((RSPasswordMaterialIcon) f, e, t, 3, 5),
            (f, e, t) -> FormValidate.validarCamposTextArea((JTextArea) f, e, t, 3, 5),
            (f, e, t) -> FormValidate.validarFieldFormatted((JFormattedTextField) f, e, t, 3, 5),
            (f, e, t) -> FormValidate.validarRSButtonIconOne((RSTextFieldMaterialIcon) f, e, t),
            (f, e, t) -> FormValidate.validarCamposRSTextFieldMaterialIcon((RSTextFieldMaterialIcon) f, e, t)};

        for (int i = 0; i < campos.length; i++) {
            JTextComponent f = campos[i];
            Validador v = validadores[i];
            comprobar(i, f, v, "requerid", "", "Campo requerido");
            comprobar(i, f, v, "requerid", "abc", null);
            // Only the first four validators take minimum and maximum arguments, so only they get
            // the length cases with bounds 3 and 5.
            if (i < 4) {
                comprobar(i, f, v, "minienght", "ab", "debe escribir al menos 3 caracteres.");
                comprobar(i, f, v, "minienght", "abc", null);
                comprobar(i, f, v, "maxienght", "abcdef", "debe escribir maximo 5 caracteres.");
                comprobar(i, f, v, "maxienght", "abcde", null);
                // With "minmaxienght" both bounds apply: "ab" fails the minimum, "abcdef" fails
                // the maximum, and "abcd" passes.
                comprobar(i, f, v, "minmaxienght", "ab", "debe escribir al menos 3 caracteres.");
                comprobar(i, f, v, "minmaxienght", "abcdef", "debe escribir maximo 5 caracteres.");
                comprobar(i, f, v, "minmaxienght", "abcd", null);
            }
            // Only indices 0 and 1 are run with "email".
            if (i < 2) {
                comprobar(i, f, v, "email", "ana@correo", "ingreso un correo valido.");
                comprobar(i, f, v, "email", "ana@correo.com", null);
            }
            // Un tipo desconocido da "error" y no toca la etiqueta
            JLabel error = new JLabel("anterior");
            // A null foreground shows afterwards whether the validator set any colour.
            error.setForeground(null);
            assertEquals("error", v.validar(f, error, "otro"), "validador " + i);
            assertEquals("anterior", error.getText());
            assertNull(error.getForeground());
        }
    }

    @Test
    void exigeUnaEleccion() {
        JLabel error = new JLabel();
        JCheckBox casilla = new JCheckBox();
        // An unchecked box fails "requerid"; the zero bounds play no part in this case.
        assertEquals("error", FormValidate.validarCheckBox(casilla, error, "requerid", 0, 0));
        assertEquals("Campo requerido", error.getText());
        casilla.setSelected(true);
        assertEquals("success", FormValidate.validarCheckBox(casilla, error, "requerid", 0, 0));

        RSComboBox<String> combo = new RSComboBox<>();
        combo.addItem("Seleccione");
        combo.addItem("Efectivo");
        // Adding "Seleccione" first makes it the selected item, and that first entry counts as no
        // choice; this widget uses its own message wording.
        assertEquals("error", FormValidate.validarComboBox(combo, error, "requerid"));
        assertEquals(" Este Campo es requerido", error.getText());
        combo.setSelectedIndex(1);
        assertEquals("success", FormValidate.validarComboBox(combo, error, "requerid"));

        // An RSDateChooser with no date fails, and setting today's date makes it pass.
        RSDateChooser rsFecha = new RSDateChooser();
        assertEquals("error", FormValidate.validarCamposRSDateChooser(rsFecha, error, "requerid"));
        assertEquals("Campo requerido", error.getText());
        rsFecha.setDate(new Date());
        assertEquals("success", FormValidate.validarCamposRSDateChooser(rsFecha, error, "requerid"));

        JDateChooser fecha = new JDateChooser();
        // The same method also takes a plain JDateChooser. Here the expected message reads "Campos
        // requerido", and the colour switches between the two General values.
        assertEquals("error", FormValidate.validarCamposRSDateChooser(fecha, error, "requerid"));
        assertEquals("Campos requerido", error.getText());
        assertEquals(General.bg_danger, error.getForeground());
        fecha.setDate(new Date());
        assertEquals("success", FormValidate.validarCamposRSDateChooser(fecha, error, "requerid"));
        assertEquals(General.bg_white, error.getForeground());
    }

    @Test
    void validaCorreos() {
        // The whole string must be an address: a one-letter ending is rejected, and so is leading
        // text before a valid address.
        assertTrue(FormValidate.validateImail("ana.perez@correo.com.do"));
        assertFalse(FormValidate.validateImail("ana@correo.c"));
        assertFalse(FormValidate.validateImail("correo: ana@correo.com"));
    }

    /**
     * Builds a key event on the given field with timestamp 0 and no modifiers.
     */
    private static KeyEvent tecla(JTextField campo, int id, int codigo, char caracter) {
        return new KeyEvent(campo, id, 0, 0, codigo, caracter);
    }

    private static boolean consumida(JTextField campo, char caracter, Consumer<KeyEvent> filtro) {
        // A KEY_TYPED event must carry VK_UNDEFINED as its key code, or the KeyEvent constructor
        // throws. Each filter signals rejection by consuming the event.
        KeyEvent evt = tecla(campo, KeyEvent.KEY_TYPED, KeyEvent.VK_UNDEFINED, caracter);
        filtro.accept(evt);
        return evt.isConsumed();
    }

    @Test
    void filtraTeclas() {
        JTextField campo = new JTextField();
        // numberField lets digits through and consumes letters.
        assertFalse(consumida(campo, '7', FormValidate::numberField));
        assertTrue(consumida(campo, 'a', FormValidate::numberField));

        // letrasField accepts letters including ñ, plus space and backspace, and consumes digits.
        assertFalse(consumida(campo, 'ñ', FormValidate::letrasField));
        assertFalse(consumida(campo, ' ', FormValidate::letrasField));
        assertFalse(consumida(campo, '\b', FormValidate::letrasField));
        assertTrue(consumida(campo, '7', FormValidate::letrasField));

        RSTextFieldOne uno = new RSTextFieldOne();
        uno.setText("123");
        // With a limit of 4, limiteField lets a key through while the text has 3 characters, and
        // consumes it once the text already has 4.
        assertFalse(consumida(uno, '4', evt -> FormValidate.limiteField(uno, 4, evt)));
        uno.setText("1234");
        assertTrue(consumida(uno, '5', evt -> FormValidate.limiteField(uno, 4, evt)));
        RSTextFieldMaterialIcon icono = new RSTextFieldMaterialIcon();
        icono.setText("1234");
        assertTrue(consumida(icono, '5', evt -> FormValidate.limiteField(icono, 4, evt)));

        // evitarDelete consumes a KEY_PRESSED backspace and leaves other keys alone.
        KeyEvent retroceso = tecla(campo, KeyEvent.KEY_PRESSED, KeyEvent.VK_BACK_SPACE, '\b');
        FormValidate.evitarDelete(retroceso);
        assertTrue(retroceso.isConsumed());
        KeyEvent letra = tecla(campo, KeyEvent.KEY_PRESSED, KeyEvent.VK_A, 'a');
        FormValidate.evitarDelete(letra);
        assertFalse(letra.isConsumed());
    }

    @Test
    void evitaPegarEnLaClave() {
        RSPasswordMaterialIcon clave = new RSPasswordMaterialIcon();
        KeyStroke ctrlV = KeyStroke.getKeyStroke("ctrl V");
        // Swing's default text bindings map ctrl V to "paste-from-clipboard". After evitarPegar,
        // the action map holds no action under that key.
        assertEquals("paste-from-clipboard", clave.getInputMap().get(ctrlV));
        FormValidate.evitarPegar(clave);
        assertNull(clave.getActionMap().get(clave.getInputMap().get(ctrlV)));
    }

    @Test
    void cambiaComillasSimplesPorRaya() {
        RSTextFieldMaterialIcon icono = new RSTextFieldMaterialIcon();
        icono.setText("O'Neil's");
        KeyEvent evt = tecla(icono, KeyEvent.KEY_TYPED, KeyEvent.VK_UNDEFINED, '\'');
        // Every quote already in the text becomes "-", and the typed quote is consumed so it is
        // not inserted.
        FormValidate.cambiarCaracterComitaSilpleporaya(icono, evt);
        assertEquals("O-Neil-s", icono.getText());
        assertTrue(evt.isConsumed());

        RSTextFieldOne uno = new RSTextFieldOne();
        uno.setText("D'Oleo");
        // Reuses the event consumed above; only the change to the text is checked here.
        FormValidate.cambiarCaracterComillasSimples(uno, evt);
        assertEquals("D-Oleo", uno.getText());
    }

    @Test
    void convierteTextoNumerico() {
        RSTextFieldOne uno = new RSTextFieldOne();
        uno.setText("1.234,56");
        // "1.234,56" loses its dots, and its comma becomes a point.
        assertEquals("1234.56", FormValidate.quitarCaracterPuntoComa(uno));
        assertEquals("1234567", FormValidate.quitarCaracterPunto("1.234.567"));

        JTextField campo = new JTextField();
        // An empty field gives null.
        assertNull(FormValidate.cambiarMiles(campo));
        campo.setText("1234567.891");
        // cambiarMiles formats with the default locale, so the expected text is built from that
        // locale's separators. ".891" is cut to two decimals, giving "89".
        DecimalFormatSymbols simbolos = DecimalFormatSymbols.getInstance();
        char miles = simbolos.getGroupingSeparator();
        assertEquals("1" + miles + "234" + miles + "567" + simbolos.getDecimalSeparator() + "89", FormValidate.cambiarMiles(campo));

        campo.setText("1.234,5");
        // Text already grouped as "1.234,5" comes back unchanged.
        assertEquals("1.234,5", FormValidate.aplicarFormatoMiles(campo));
        campo.setText("1234567,891");
        // A comma in the input is read as the decimal mark, and the output uses "." for thousands,
        // as General.formateador does: "1234567,891" becomes "1.234.567,89".
        assertEquals("1.234.567,89", FormValidate.aplicarFormatoMiles(campo));
        campo.setText("doce");
        // Text that is not a number gives null and resets the field to "0".
        assertNull(FormValidate.aplicarFormatoMiles(campo));
        assertEquals("0", campo.getText());
    }
}
