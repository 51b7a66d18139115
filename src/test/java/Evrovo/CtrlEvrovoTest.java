/*
 * Tests the routing and file import of CtrlEvrovo on small maps. The mapa helper builds a map
 * whose towns and roads are numbered in order. The simular helper defines a meeting that always
 * starts at town 0, runs cHacerReunion and returns the routes. The tests then check the route
 * rows, the flow on each road and haySolucion. Each test gets a fresh controller, whose
 * constructor also creates the main window.
 */
package Evrovo;

import static Evrovo.Ui.edt;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The rules that the simulation and the map files rest on. */
public class CtrlEvrovoTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    CtrlEvrovo c;

    @Before
    public void arrancar() throws Exception {
        edt(() -> c = new CtrlEvrovo());
    }

    // Each road is {origen, destino, capacidad, tiempo, kilometros, coste}.
    private void mapa(int pueblos, int[]... tramos) {
        // Town i is named "p" + i with id i, so the ids run from 0 to pueblos - 1 and each row
        // fills its own slot.
        String[][] ciudades = new String[pueblos][];
        for (int i = 0; i < pueblos; ++i) ciudades[i] = new String[] {"" + i, "p" + i};
        String[][] caminos = new String[tramos.length][];
        String[][] pesos = new String[tramos.length][];
        for (int e = 0; e < tramos.length; ++e) {
            int[] t = tramos[e];
            // Road e gets id e and name "t" + e. The capacity is its third value and the three
            // weights go in a separate table.
            caminos[e] = new String[] {"" + e, "t" + e, "" + t[0], "" + t[1], "" + t[2]};
            pesos[e] = new String[] {"" + t[3], "" + t[4], "" + t[5]};
        }
        c.crearMapaConTodosParametros("m", ciudades, caminos, pesos);
    }

    /**
     * cHacerReunion clears the flow and the earlier routes first, so one test can simulate several
     * times on the same map.
     */
    private String[][] simular(int n, int destino, String criterio, String algoritmo) {
        c.altaReunion(new String[] {"r", "" + n, "0", "" + destino, criterio, algoritmo});
        c.cHacerReunion();
        return c.consultarResultados();
    }

    /**
     * Drops the "Agente i" label and keeps the town ids, so {"Agente 1", "0", "1", "3"} becomes "0
     * 1 3".
     */
    private static String ruta(String[] fila) {
        return String.join(" ", java.util.Arrays.copyOfRange(fila, 1, fila.length));
    }

    @Test
    public void ekTomaMenosTramosYFfdElMasBaratoPorCriterio() {
        // 0-3 direct: slow, short, dear; 0-1-3: fast, long, cheap.
        mapa(4, new int[] {0, 3, 1, 10, 1, 10}, new int[] {0, 1, 1, 1, 5, 1}, new int[] {1, 3, 1, 1, 5, 1});
        // EK counts roads, so the direct road (1) beats 0-1-3 (2). FFD by tiempo compares 10 with
        // 1 + 1 = 2, by kilometros 1 with 10, and by costeBillete 10 with 2.
        assertEquals("0 3", ruta(simular(1, 3, "tiempo", "EK")[0]));
        assertEquals("0 1 3", ruta(simular(1, 3, "tiempo", "FFD")[0]));
        assertEquals("0 3", ruta(simular(1, 3, "kilometros", "FFD")[0]));
        assertEquals("0 1 3", ruta(simular(1, 3, "costeBillete", "FFD")[0]));
    }

    @Test
    public void ningunTramoLlevaMasAgentesQueSuCapacidadEnTotal() {
        // The capacities out of 0 are 2 + 1 = 3, so only 3 of 5 agents arrive. FFD first sends 2
        // along 0-1-2 (cost 2), then 1 along 0-2 (cost 9), which leaves a flow of 2 on road 0.
        mapa(3, new int[] {0, 1, 2, 1, 1, 1}, new int[] {1, 2, 3, 1, 1, 1}, new int[] {0, 2, 1, 9, 9, 9});
        String[][] r = simular(5, 2, "tiempo", "FFD");
        assertFalse(c.haySolucion());
        assertEquals(3, r.length);
        assertEquals("2", c.getTramosMapa().get(0).split(":")[5]);
        c.resetMapa();
        assertEquals("0", c.getTramosMapa().get(0).split(":")[5]);
        simular(3, 2, "tiempo", "EK");
        assertTrue(c.haySolucion());
    }

    @Test
    public void unTramoSeRecorreEnAmbosSentidos() {
        // Both roads are written from the destination's end.
        mapa(3, new int[] {1, 0, 1, 1, 1, 1}, new int[] {2, 1, 1, 1, 1, 1});
        // From town 0, road 0 has origen 1, so residual reads -x and offers the full capacity 1
        // the other way.
        assertEquals("0 1 2", ruta(simular(1, 2, "tiempo", "EK")[0]));
        assertEquals("0 1 2", ruta(simular(1, 2, "tiempo", "FFD")[0]));
    }

    @Test
    public void unAgenteDesandaElTramoDeOtroParaQueLleguenTodos() {
        // The shortest route 0-1-2-3 takes 1-2, which both disjoint routes 0-1-5-6-3 and
        // 0-4-7-2-3 need: the second agent only arrives if the first is turned off 1-2.
        int[][] t = {{0, 1}, {1, 2}, {2, 3}, {1, 5}, {5, 6}, {6, 3}, {0, 4}, {4, 7}, {7, 2}};
        int[][] tramos = new int[t.length][];
        for (int e = 0; e < t.length; ++e) tramos[e] = new int[] {t[e][0], t[e][1], 1, 1, 1, 1};
        mapa(8, tramos);
        for (String alg : new String[] {"EK", "FFD"}) {
            String[][] r = simular(2, 3, "tiempo", alg);
            assertTrue(alg, c.haySolucion());
            assertEquals(alg, "0 1 5 6 3|0 4 7 2 3", ruta(r[0]) + "|" + ruta(r[1]));
        }
    }

    @Test
    public void ffdDesandarUnTramoDevuelveSuPeso() {
        // The first agent takes 0-1-2-3 (3). For the second, 0-2-1-3 turning the first off 1-2
        // costs 10 - 1 + 10 = 19, less than the direct 0-3 (20): both end on 0-1-3 and 0-2-3.
        mapa(4, new int[] {0, 1, 1, 1, 1, 1}, new int[] {1, 3, 1, 10, 1, 1}, new int[] {0, 2, 1, 10, 1, 1},
                new int[] {2, 3, 1, 1, 1, 1}, new int[] {1, 2, 1, 1, 1, 1}, new int[] {0, 3, 1, 20, 1, 1});
        // Sorted because only the two routes matter here, not the order they are listed in.
        String[][] r = simular(2, 3, "tiempo", "FFD");
        String[] rutas = {ruta(r[0]), ruta(r[1])};
        java.util.Arrays.sort(rutas);
        assertArrayEquals(new String[] {"0 1 3", "0 2 3"}, rutas);
    }

    @Test
    public void laSubreunionSoloUsaLaCapacidadLibre() {
        // 0-1 takes one agent, who reaches 2; the other can't reach 1 over the full 0-1.
        mapa(3, new int[] {0, 1, 1, 1, 1, 1}, new int[] {1, 2, 5, 1, 1, 1});
        // Road 0-1 takes 1 agent, so one reaches 2 and sinRuta is 1.
        simular(2, 2, "tiempo", "EK");
        assertFalse(c.haySolucion());
        // The free capacity on 0-1 is 1 - 1 = 0, so the agent left finds no way to town 1 and no
        // route is added.
        c.cHacerSubreunion("1");
        assertFalse(c.haySolucion());
        assertEquals(1, c.consultarResultados().length);
    }

    @Test
    public void importarFicheroRechazaLoQueNoPuedeLeer() throws Exception {
        File base = new File(tmp.getRoot(), "ruta");
        // Only the V file exists, so reading base + "A" throws an IOException and the import
        // returns false.
        Files.writeString(new File(tmp.getRoot(), "rutaV").toPath(), "0:A\n1:B\n");
        assertFalse(c.importarFichero(base.getPath()));
        // With five fields, copyOfRange pads the weights with null and parseInt fails with a
        // RuntimeException. The map name is set last, so no map is left loaded.
        Files.writeString(new File(tmp.getRoot(), "rutaA").toPath(), "0:ab:0:1:1\n");
        assertFalse(c.importarFichero(base.getPath()));
        assertFalse(c.hayMapaCargado());
        Files.writeString(new File(tmp.getRoot(), "rutaA").toPath(), "0:ab:0:1:1:1:1:1\n");
        // With all eight fields the import works, and a second one is refused while the map stays
        // loaded.
        assertTrue(c.importarFichero(base.getPath()));
        assertFalse(c.importarFichero(base.getPath()));
    }
}
