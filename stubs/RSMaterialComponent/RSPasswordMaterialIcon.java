// Stand-in for the RSPasswordMaterialIcon of a third-party Swing component library that no
// registry serves: a plain Swing password field.
package RSMaterialComponent;

import javax.swing.JPasswordField;

public class RSPasswordMaterialIcon extends JPasswordField {
}
