package Evrovo;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Drives the program's windows in tests: reads the views' own fields, types and clicks, and
 * answers every dialog that a click opens, so none stays open.
 */
class Ui {

    @SuppressWarnings("unchecked")
    static <T> T campo(Object o, String nombre) throws Exception {
        Field f = o.getClass().getDeclaredField(nombre);
        f.setAccessible(true);
        return (T) f.get(o);
    }

    static void edt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    static void escribir(Object vista, String nombre, Object texto) throws Exception {
        JTextComponent t = campo(vista, nombre);
        edt(() -> t.setText(String.valueOf(texto)));
    }

    static String texto(Object vista, String nombre) throws Exception {
        Object c = campo(vista, nombre);
        return c instanceof JTextComponent ? ((JTextComponent) c).getText() : ((javax.swing.JLabel) c).getText();
    }

    static boolean visible(Object vista, String nombre) throws Exception {
        return ((Component) campo(vista, nombre)).isVisible();
    }

    /**
     * Clicks the button of vista. Each file chooser that opens gets the next of ficheros (or is
     * cancelled when none is left); each message is read and closed. Returns the messages.
     */
    static List<String> pulsar(Object vista, String boton, File... ficheros) throws Exception {
        AbstractButton b = campo(vista, boton);
        List<String> mensajes = new ArrayList<String>();
        int siguiente = 0;
        SwingUtilities.invokeLater(b::doClick);
        while (true) {
            // Runs after the click, or inside the loop of the modal dialog that it opened.
            edt(() -> { });
            JDialog d = null;
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) d = (JDialog) w;
            }
            if (d == null) return mensajes;
            JFileChooser fc = buscar(d, JFileChooser.class);
            if (fc != null) {
                File f = siguiente < ficheros.length ? ficheros[siguiente++] : null;
                edt(() -> {
                    if (f == null) fc.cancelSelection();
                    else {
                        fc.setSelectedFile(f);
                        fc.approveSelection();
                    }
                });
            } else {
                mensajes.add(String.valueOf(buscar(d, JOptionPane.class).getMessage()));
                edt(d::dispose);
            }
        }
    }

    private static <T> T buscar(Component c, Class<T> clase) {
        if (clase.isInstance(c)) return clase.cast(c);
        if (c instanceof Container) {
            for (Component h : ((Container) c).getComponents()) {
                T t = buscar(h, clase);
                if (t != null) return t;
            }
        }
        return null;
    }
}
