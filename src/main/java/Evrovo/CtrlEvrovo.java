package Evrovo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Vector;

/**
 * Presentation controller, the cPres of every view. It holds the map, the meeting and the routes
 * that the simulation finds, and starts the program.
 */
public class CtrlEvrovo {

    private VistaPrincipal vistaPrincipal;

    // Mapa: towns and roads indexed by id. nombreMapa is null while no map is loaded.
    private String nombreMapa;
    private String[] pueblos;
    private String[] nombreTramo;
    private int[] origen;
    private int[] destino;
    private int[] capacidad;
    // Agents now on each road, whichever way they go.
    private int[] flow;
    // Per road: tiempo, kilometros, coste.
    private int[][] pesos;

    // Reunión: {nombre, N, origen, destino, criterio, algoritmo}; null while none is defined.
    private String[] paramsReunion;
    private boolean reunionHecha = false;
    private boolean solucion = false;
    // Agents of the last run that have no route yet.
    private int sinRuta = 0;
    // One row per agent with a route: {"Agente i", town id, ...}.
    private Vector<String[]> rutas = new Vector<String[]>();

    public CtrlEvrovo() {
        vistaPrincipal = new VistaPrincipal(this);
    }

    public static void main(String[] args) {
        java.awt.EventQueue.invokeLater(() -> new CtrlEvrovo().vistaPrincipal.setVisible(true));
    }

    // Mapa

    public void crearMapaConTodosParametros(String nombre, String[][] ciudades, String[][] caminos, String[][] pesosCaminos) {
        int m = caminos.length;
        pueblos = new String[ciudades.length];
        for (String[] ciudad : ciudades) {
            pueblos[Integer.parseInt(ciudad[0])] = ciudad[1];
        }
        nombreTramo = new String[m];
        origen = new int[m];
        destino = new int[m];
        capacidad = new int[m];
        flow = new int[m];
        pesos = new int[m][3];
        for (int i = 0; i < m; ++i) {
            int id = Integer.parseInt(caminos[i][0]);
            nombreTramo[id] = caminos[i][1];
            origen[id] = Integer.parseInt(caminos[i][2]);
            destino[id] = Integer.parseInt(caminos[i][3]);
            capacidad[id] = Integer.parseInt(caminos[i][4]);
            for (int k = 0; k < 3; ++k) pesos[id][k] = Integer.parseInt(pesosCaminos[i][k]);
        }
        // Set last, so a table that fails to parse leaves no map loaded.
        nombreMapa = nombre;
    }

    /**
     * Loads the map of base + "V" (id:nombre) and base + "A"
     * (id:nombre:origen:destino:capacidad:tiempo:kilometros:coste), named after the last path
     * element of base.
     */
    public boolean importarFichero(String base) {
        if (hayMapaCargado()) return false;
        try {
            String[][] caminos = leer(base + "A");
            String[][] pesosCaminos = new String[caminos.length][];
            for (int i = 0; i < caminos.length; ++i) {
                pesosCaminos[i] = Arrays.copyOfRange(caminos[i], 5, 8);
            }
            crearMapaConTodosParametros(new File(base).getName(), leer(base + "V"), caminos, pesosCaminos);
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    public boolean hayMapaCargado() {
        return nombreMapa != null;
    }

    public String getNombreMapa() {
        return nombreMapa;
    }

    public int getNumPueblos() {
        return hayMapaCargado() ? pueblos.length : 0;
    }

    public int getNumTramos() {
        return hayMapaCargado() ? nombreTramo.length : 0;
    }

    public Vector<String> getPueblosMapa() {
        Vector<String> v = new Vector<String>();
        for (int i = 0; i < pueblos.length; ++i) v.add(i + ":" + pueblos[i]);
        return v;
    }

    public Vector<String> getTramosMapa() {
        Vector<String> v = new Vector<String>();
        for (int e = 0; e < nombreTramo.length; ++e) {
            v.add(e + ":" + nombreTramo[e] + ":" + origen[e] + ":" + destino[e] + ":" + capacidad[e] + ":" + flow[e]
                    + ":" + pesos[e][0] + "," + pesos[e][1] + "," + pesos[e][2]);
        }
        return v;
    }

    public void modificarPueblo(String id, String nombre) {
        pueblos[Integer.parseInt(id)] = nombre;
    }

    public void modificarTramo(String id, String nombre, String tiempo, String kilometros, String coste) {
        int e = Integer.parseInt(id);
        nombreTramo[e] = nombre;
        pesos[e][0] = Integer.parseInt(tiempo);
        pesos[e][1] = Integer.parseInt(kilometros);
        pesos[e][2] = Integer.parseInt(coste);
    }

    public void reinicioTotal() {
        nombreMapa = null;
        paramsReunion = null;
        reunionHecha = false;
        solucion = false;
        rutas.clear();
        vistaPrincipal.borrarParamsReunion();
        vistaPrincipal.eliminaResultados();
    }

    public void avisoMapaCreado() {
        vistaPrincipal.cierraCrearMapaAbreVistaMapa();
    }

    // Reunión y simulación

    public void altaReunion(String[] p) {
        paramsReunion = p.clone();
        reunionHecha = false;
    }

    public boolean hayReunion() {
        return paramsReunion != null;
    }

    public String getNombreReunion() {
        return paramsReunion[0];
    }

    public String[] getParamsReunion() {
        return paramsReunion.clone();
    }

    public void resetResultados() {
        rutas.clear();
        solucion = false;
        vistaPrincipal.eliminaResultados();
    }

    public void cHacerReunion() {
        resetMapa();
        rutas.clear();
        int n = Integer.parseInt(paramsReunion[1]);
        sinRuta = n - enrutar(capacidad, Integer.parseInt(paramsReunion[3]), n);
        solucion = sinRuta == 0;
        reunionHecha = true;
    }

    public boolean getReunionHecha() {
        return reunionHecha;
    }

    public boolean haySolucion() {
        return solucion;
    }

    public void resetMapa() {
        Arrays.fill(flow, 0);
    }

    public void cambiarDestinoReunion(String id) {
        paramsReunion[3] = id;
        reunionHecha = false;
    }

    // Routes the agents left without a route to town id, over the capacity the others left free.
    public void cHacerSubreunion(String id) {
        int[] libre = new int[flow.length];
        for (int e = 0; e < flow.length; ++e) libre[e] = capacidad[e] - flow[e];
        sinRuta -= enrutar(libre, Integer.parseInt(id), sinRuta);
        solucion = sinRuta == 0;
    }

    public String[][] consultarResultados() {
        return rutas.toArray(new String[0][]);
    }

    // Resultados

    public void exportarResultados(String path, String[][] matriz) throws IOException {
        Vector<String> lineas = new Vector<String>();
        for (String[] fila : matriz) lineas.add(String.join(":", fila));
        Files.write(Paths.get(path), lineas);
    }

    public String[][] importarMatrizResultados(String path) throws IOException {
        return leer(path);
    }

    // One row a non-blank line, its values split at ':'.
    private String[][] leer(String path) throws IOException {
        return Files.readAllLines(Paths.get(path)).stream().filter(l -> !l.isBlank()).map(l -> l.split(":")).toArray(String[][]::new);
    }

    /**
     * Max flow of at most n agents from the meeting's origin to town t, with a road taking at most
     * cap[e] agents in all. EK augments along the paths with fewest roads, FFD along the cheapest
     * by the criterion's weight. Adds one route per agent that arrives to rutas and its roads to
     * flow, and returns how many arrived.
     */
    private int enrutar(int[] cap, int t, int n) {
        int s = Integer.parseInt(paramsReunion[2]);
        int criterio = paramsReunion[5].equals("EK") ? -1 : Arrays.asList("tiempo", "kilometros", "costeBillete").indexOf(paramsReunion[4]);
        // Net agents on each road, positive from origen to destino.
        int[] x = new int[cap.length];
        long[] potencial = new long[pueblos.length];
        int llegados = 0;
        while (llegados < n) {
            int[] via = buscarCamino(cap, x, potencial, s, criterio);
            if (s != t && via[t] < 0) break;
            int b = n - llegados;
            for (int v = t; v != s; v = otro(via[v], v)) b = Math.min(b, residual(cap, x, via[v], otro(via[v], v)));
            for (int v = t; v != s; v = otro(via[v], v)) x[via[v]] += origen[via[v]] == v ? -b : b;
            llegados += b;
        }
        // With no capacity, a road can only be taken against its agents, so a search from t to s
        // follows one agent's route backwards; each route found is taken off x.
        for (int a = 0; a < llegados; ++a) {
            int[] via = buscarCamino(new int[cap.length], x, new long[pueblos.length], t, -1);
            Vector<String> ruta = new Vector<String>();
            ruta.add("Agente " + (rutas.size() + 1));
            ruta.add(Integer.toString(s));
            for (int v = s; v != t; v = otro(via[v], v)) {
                int e = via[v];
                x[e] += origen[e] == v ? -1 : 1;
                flow[e]++;
                ruta.add(Integer.toString(otro(e, v)));
            }
            rutas.add(ruta.toArray(new String[0]));
        }
        return llegados;
    }

    /**
     * Dijkstra from s over the roads with room left. With criterio -1 each road costs 1, which is
     * a breadth-first search. Else a road costs its weight, or minus it where it turns agents
     * back, less the difference of potentials, which the distances found then raise so that no
     * cost is negative. Returns the road that reaches each town, -1 where none does.
     */
    private int[] buscarCamino(int[] cap, int[] x, long[] potencial, int s, int criterio) {
        int n = pueblos.length;
        long[] dist = new long[n];
        Arrays.fill(dist, Long.MAX_VALUE);
        dist[s] = 0;
        int[] via = new int[n];
        Arrays.fill(via, -1);
        boolean[] hecho = new boolean[n];
        for (int u = s; u >= 0; ) {
            hecho[u] = true;
            for (int e = 0; e < cap.length; ++e) {
                if (origen[e] != u && destino[e] != u) continue;
                int v = otro(e, u);
                if (hecho[v] || residual(cap, x, e, u) <= 0) continue;
                long coste = 1;
                if (criterio >= 0) {
                    coste = pesos[e][criterio];
                    // Turning agents back gives their weight back.
                    if ((origen[e] == u ? x[e] : -x[e]) < 0) coste = -coste;
                }
                long d = dist[u] + coste + potencial[u] - potencial[v];
                if (d < dist[v]) {
                    dist[v] = d;
                    via[v] = e;
                }
            }
            u = -1;
            for (int i = 0; i < n; ++i) {
                if (!hecho[i] && dist[i] != Long.MAX_VALUE && (u < 0 || dist[i] < dist[u])) u = i;
            }
        }
        for (int i = 0; i < n && criterio >= 0; ++i) {
            if (dist[i] != Long.MAX_VALUE) potencial[i] += dist[i];
        }
        return via;
    }

    // Agents that road e can still take leaving town u: those going the other way turn back
    // first, and only then is free capacity used.
    private int residual(int[] cap, int[] x, int e, int u) {
        int f = origen[e] == u ? x[e] : -x[e];
        return f < 0 ? -f : cap[e] - f;
    }

    // The town at the other end of road e from town u.
    private int otro(int e, int u) {
        return origen[e] == u ? destino[e] : origen[e];
    }
}
