// Stand-in for the RSComboBox of a third-party Swing component library that no registry serves:
// a plain Swing combo box.
package RSMaterialComponent;

import javax.swing.JComboBox;

public class RSComboBox<E> extends JComboBox<E> {
}
