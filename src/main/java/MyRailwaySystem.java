/*
 * Keeps a registry of paths under increasing integer ids and answers route queries from four
 * graphs rebuilt from all stored paths after each change to the set. One graph links consecutive
 * nodes with unit edges for connectivity, hop counts and component counts. The other three link
 * every pair of nodes on a shared path with the cost of riding between them plus a per-ride
 * charge, so a shortest route there also counts boardings. The cost queries first check both nodes
 * and their connection on the plain graph, then read the matching weighted graph and take one
 * per-ride charge back off.
 */
import com.oocourse.specs3.models.NodeIdNotFoundException;
import com.oocourse.specs3.models.NodeNotConnectedException;
import com.oocourse.specs3.models.Path;
import com.oocourse.specs3.models.PathIdNotFoundException;
import com.oocourse.specs3.models.PathNotFoundException;
import com.oocourse.specs3.models.RailwaySystem;

import java.util.HashMap;

public class MyRailwaySystem implements RailwaySystem {
    enum GraphType {
        price, pleasant, transfer
    }

    /**
     * The two maps are kept as mutual inverses, and lookups by path rely on the path's own equals
     * and hashCode.
     */
    private HashMap<Path, Integer> path2pid;
    private HashMap<Integer, Path> pid2path;
    /**
     * Next id to hand out. It starts at 1 and only grows, so ids of removed paths are not reused
     * and 0 stays free as addPath's rejection value.
     */
    private int curPathId;
    private UndirectedGraph naiveGraph;
    private UndirectedGraph priceGraph;
    private UndirectedGraph pleasantGraph;
    private UndirectedGraph transferGraph;

    public MyRailwaySystem() {
        this.curPathId = 1;
        path2pid = new HashMap<Path, Integer>();
        pid2path = new HashMap<Integer, Path>();
        naiveGraph = new UndirectedGraph();
        priceGraph = new UndirectedGraph();
        pleasantGraph = new UndirectedGraph();
        transferGraph = new UndirectedGraph();
    }

    private void loadAll() {
        naiveGraph = loadNaiveGraph();
        priceGraph = loadFullConnectedGraph(GraphType.price);
        pleasantGraph = loadFullConnectedGraph(GraphType.pleasant);
        transferGraph = loadFullConnectedGraph(GraphType.transfer);
    }

    /**
     * Edges go in both directions, and addEdge keeps one entry per ordered pair, so a segment
     * shared by several paths appears once.
     */
    private UndirectedGraph loadNaiveGraph() {
        UndirectedGraph g = new UndirectedGraph();
        for (Path p : path2pid.keySet()) {
            Integer previous = null;
            for (Integer i : p) {
                if (previous != null) {
                    g.addEdge(previous, i, 1);
                    g.addEdge(i, previous, 1);
                }
                previous = i;
            }
        }
        return g;
    }

    private int miniWeight(int fromId, int toId, GraphType tag) {
        switch (tag) {
            case price:
                return 1;
            case pleasant:
                return MyPath.getEdgeUnpleasantValue(fromId, toId);
            case transfer:
                return 1;
            default:
                return 1;
        }
    }

    /**
     * Turns an in-path cost into the cost of one ride. A route over k rides then costs its segment
     * total plus 2k for price or 32k for unpleasantness, or just k for transfers.
     */
    private int weight(int dis, GraphType tag) {
        switch (tag) {
            case price:
                return dis + 2;
            case pleasant:
                return dis + 32;
            case transfer:
                return 1;
            default:
                return 1;
        }
    }

    /**
     * Each path becomes a clique over its nodes, with each pair weighted by its cheapest ride
     * inside that path alone, and addEdge keeps the lowest weight when pairs repeat across paths.
     * A shortest route in the result therefore chooses where to change paths, and each change adds
     * one charge.
     */
    private UndirectedGraph loadFullConnectedGraph(GraphType tag) {
        UndirectedGraph g = new UndirectedGraph();
        for (Path p : path2pid.keySet()) {
            UndirectedGraph mini = new UndirectedGraph();
            Integer previous = null;
            for (Integer i : p) {
                if (previous != null) {
                    mini.addEdge(previous, i, miniWeight(previous, i, tag));
                    mini.addEdge(i, previous, miniWeight(previous, i, tag));
                }
                previous = i;
            }
            for (Integer i : p) {
                for (Integer j : p) {
                    // All nodes of one path are connected in its per-path graph, so the distance
                    // is never -1 here, and later lookups from i are read from mini's cache.
                    g.addEdge(i, j, weight(mini.getShortestLength(i, j), tag));
                    g.addEdge(j, i, weight(mini.getShortestLength(i, j), tag));
                }
            }
        }
        return g;
    }

    @Override
    public int size() {
        return path2pid.size();
    }

    @Override
    public boolean containsPath(Path path) {
        return path2pid.containsKey(path);
    }

    @Override
    public boolean containsPathId(int pathId) {
        return pid2path.containsKey(pathId);
    }

    @Override
    public Path getPathById(int pathId) throws PathIdNotFoundException {
        if (!containsPathId(pathId)) {
            throw new PathIdNotFoundException(pathId);
        }
        return pid2path.get(pathId);
    }

    @Override
    public int getPathId(Path path) throws PathNotFoundException {
        if (path == null || !path.isValid() || !containsPath(path)) {
            throw new PathNotFoundException(path);
        }
        return path2pid.get(path);
    }

    @Override
    public int addPath(Path path) {
        if (path == null || !path.isValid()) {
            return 0;
        }
        if (!containsPath(path)) {
            path2pid.put(path, curPathId);
            pid2path.put(curPathId, path);
            // Every change rebuilds all four graphs from scratch, which also discards their cached
            // distances and block count.
            loadAll();
            return curPathId++;
        }
        return path2pid.get(path);
    }

    @Override
    public int removePath(Path path) throws PathNotFoundException {
        if (path == null || !path.isValid() || !containsPath(path)) {
            throw new PathNotFoundException(path);
        }
        int pathId = getPathId(path);
        pid2path.remove(pathId);
        path2pid.remove(path);
        loadAll();
        return pathId;
    }

    @Override
    public void removePathById(int pathId) throws PathIdNotFoundException {
        if (!containsPathId(pathId)) {
            throw new PathIdNotFoundException(pathId);
        }
        Path path = getPathById(pathId);
        path2pid.remove(path);
        pid2path.remove(pathId);
        loadAll();
    }

    @Override
    public int getDistinctNodeCount() {
        return naiveGraph.size();
    }

    @Override
    public boolean containsNode(int nodeId) {
        return naiveGraph.containsNode(nodeId);
    }

    @Override
    public boolean containsEdge(int fromNodeId, int toNodeId) {
        return naiveGraph.containsEdge(fromNodeId, toNodeId);
    }

    @Override
    public boolean isConnected(int fromNodeId, int toNodeId)
            throws NodeIdNotFoundException {
        if (!containsNode(fromNodeId)) {
            throw new NodeIdNotFoundException(fromNodeId);
        }
        if (!containsNode(toNodeId)) {
            throw new NodeIdNotFoundException(toNodeId);
        }
        // Handled separately because the distance from a node to itself is 0, which the > 0 test
        // below would treat as unreachable.
        if (fromNodeId == toNodeId) {
            return true;
        }
        // getShortestLength returns -1 when no route exists, and any distinct connected pair is at
        // least one hop apart.
        return naiveGraph.getShortestLength(fromNodeId, toNodeId) > 0;
    }

    @Override
    public int getShortestPathLength(int fromNodeId, int toNodeId)
            throws NodeIdNotFoundException, NodeNotConnectedException {
        if (!isConnected(fromNodeId, toNodeId)) {
            throw new NodeNotConnectedException(fromNodeId, toNodeId);
        }
        if (fromNodeId == toNodeId) {
            return 0;
        }
        return naiveGraph.getShortestLength(fromNodeId, toNodeId);
    }

    @Override
    public int getLeastTicketPrice(int fromNodeId, int toNodeId)
            throws NodeIdNotFoundException, NodeNotConnectedException {
        if (!isConnected(fromNodeId, toNodeId)) {
            throw new NodeNotConnectedException(fromNodeId, toNodeId);
        }
        if (fromNodeId == toNodeId) {
            return 0;
        }
        // One charge of 2 is taken back so only changes of path are charged. A single ride of 3
        // segments reads 3 + 2 and returns 3, while rides of 2 and 1 segments read (2 + 2) + (1 +
        // 2) = 7 and return 5.
        return priceGraph.getShortestLength(fromNodeId, toNodeId) - 2;
    }

    @Override
    public int getLeastTransferCount(int fromNodeId, int toNodeId)
            throws NodeIdNotFoundException, NodeNotConnectedException {
        if (!isConnected(fromNodeId, toNodeId)) {
            throw new NodeNotConnectedException(fromNodeId, toNodeId);
        }
        if (fromNodeId == toNodeId) {
            return 0;
        }
        // Each ride costs 1 in this graph, so the number of rides minus one gives the number of
        // changes.
        return transferGraph.getShortestLength(fromNodeId, toNodeId) - 1;
    }

    @Override
    public int getUnpleasantValue(Path p, int fromNodeId, int toNodeId) {
        // Scores p alone, with each segment costing its edge value, and gives -1 when either node
        // is not on p.
        UndirectedGraph mini = new UndirectedGraph();
        Integer previous = null;
        for (Integer i : p) {
            if (previous != null) {
                mini.addEdge(previous, i, miniWeight(previous, i, GraphType.pleasant));
                mini.addEdge(i, previous, miniWeight(previous, i, GraphType.pleasant));
            }
            previous = i;
        }
        return mini.getShortestLength(fromNodeId, toNodeId);
    }

    @Override
    public int getLeastUnpleasantValue(int fromNodeId, int toNodeId)
            throws NodeIdNotFoundException, NodeNotConnectedException {
        if (!isConnected(fromNodeId, toNodeId)) {
            throw new NodeNotConnectedException(fromNodeId, toNodeId);
        }
        if (fromNodeId == toNodeId) {
            return 0;
        }
        // Uses the same charge scheme as the price query, with 32 per ride.
        return pleasantGraph.getShortestLength(fromNodeId, toNodeId) - 32;
    }

    @Override
    public int getConnectedBlockCount() {
        // The block count is cached inside the graph and stays current because loadAll replaces
        // the graph on every change.
        return naiveGraph.getBlockNum();
    }

}
