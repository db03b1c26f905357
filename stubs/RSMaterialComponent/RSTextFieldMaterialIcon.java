// Stand-in for the RSTextFieldMaterialIcon of a third-party Swing component library that no
// registry serves: a plain Swing text field.
package RSMaterialComponent;

import javax.swing.JTextField;

public class RSTextFieldMaterialIcon extends JTextField {
}
