// Stand-in for the RSDateChooser of a third-party Swing component library that no registry serves:
// jcalendar's JDateChooser, with the picked date also read as getDatoFecha().
package rojeru_san.rsdate;

import com.toedter.calendar.JDateChooser;
import java.util.Date;

public class RSDateChooser extends JDateChooser {

    // Fecha elegida, o null si no hay ninguna
    public Date getDatoFecha() {
        return getDate();
    }
}
