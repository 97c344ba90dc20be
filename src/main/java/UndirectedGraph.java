/*
 * Holds a weighted graph as adjacency maps keyed by node id and answers shortest-distance and
 * component-count queries, caching each result. Edges are stored per direction, so callers add
 * both directions for an undirected link. A distance query searches once from its source and keeps
 * the whole distance map, so later queries from or to that node are read from the cache. The
 * component count is found once by breadth-first search. Nothing in the class clears either cache,
 * so all edges must be added before the first query.
 */
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.PriorityQueue;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingDeque;

public class UndirectedGraph {
    /**
     * Maps a node to its neighbours and edge weights. A node exists once it is added directly or
     * as the source of an edge.
     */
    private HashMap<Integer, HashMap<Integer, Integer>> adjTable;
    /**
     * For each searched source, holds the distance to every node it reaches. Unreachable nodes are
     * left out, which is how -1 arises.
     */
    private HashMap<Integer, HashMap<Integer, Integer>> minDis;
    private int blockNum;
    private static final int INF = Integer.MAX_VALUE;

    public UndirectedGraph() {
        adjTable = new HashMap<Integer, HashMap<Integer, Integer>>();
        minDis = new HashMap<Integer, HashMap<Integer, Integer>>();
        // -1 marks the component count as not yet computed.
        blockNum = -1;
    }

    public int size() {
        return adjTable.size();
    }

    public void addNode(int id) {
        if (adjTable.containsKey(id)) {
            return;
        }
        adjTable.put(id, new HashMap<Integer, Integer>());
    }

    /**
     * Only the source node is created, so the target becomes a node only once an edge leaves it.
     * For a repeated pair the smaller weight wins, so 5 then 3 leaves 3.
     */
    public void addEdge(int fromId, int toId, int weight) {
        addNode(fromId);
        if (!adjTable.get(fromId).containsKey(toId)) {
            adjTable.get(fromId).put(toId, weight);
        } else if (weight < adjTable.get(fromId).get(toId)) {
            adjTable.get(fromId).replace(toId, weight);
        }
    }

    public boolean containsEdge(int fromId, int toId) {
        return adjTable.containsKey(fromId) && adjTable.get(fromId).containsKey(toId);
    }

    public boolean containsNode(int id) {
        return adjTable.containsKey(id);
    }

    //-1代表无法到达
    public int getShortestLength(int fromId, int toId) {
        // The graph is treated as symmetric, so a cached result from either end answers the query.
        // A search runs only when neither end is cached and the source is in the graph.
        if (!minDis.containsKey(fromId) && !minDis.containsKey(toId) && containsNode(fromId)) {
            dijkstra(fromId);
        }
        // When fromId equals toId and is in the graph, the source's own entry of 0 is returned.
        if (minDis.containsKey(fromId) && minDis.get(fromId).containsKey(toId)) {
            return minDis.get(fromId).get(toId);
        }
        if (minDis.containsKey(toId) && minDis.get(toId).containsKey(fromId)) {
            return minDis.get(toId).get(fromId);
        }
        return -1;
    }

    private int getWeight(int e1, int e2) {
        return adjTable.get(e1).get(e2);
    }

    /**
     * Gives the same output as dijkstra by queue-based relaxation: a node re-enters the queue
     * whenever its distance drops, and inQueue keeps it there at most once at a time.
     */
    private void spfs(int src) {
        HashMap<Integer, Integer> dis = new HashMap<Integer, Integer>();
        for (Integer i : adjTable.keySet()) {
            dis.put(i, INF);
        }
        dis.replace(src, 0);
        HashSet<Integer> inQueue = new HashSet<Integer>();
        Queue<Integer> queue = new LinkedBlockingDeque<Integer>();
        queue.add(src);
        while (!queue.isEmpty()) {
            int cur = queue.remove();
            inQueue.remove(cur);
            for (Integer curAdj : adjTable.get(cur).keySet()) {
                if (dis.get(curAdj) > dis.get(cur) + getWeight(cur, curAdj)) {
                    dis.replace(curAdj, dis.get(cur) + getWeight(cur, curAdj));
                    if (!inQueue.contains(curAdj)) {
                        inQueue.add(curAdj);
                        queue.add(curAdj);
                    }
                }
            }
        }
        HashMap<Integer, Integer> res = new HashMap<Integer, Integer>();
        for (Integer i : dis.keySet()) {
            if (dis.get(i) != INF) {
                res.put(i, dis.get(i));
            }
        }
        minDis.put(src, res);
    }

    private void dijkstra(int src) {
        HashMap<Integer, Integer> dis = new HashMap<Integer, Integer>();
        for (Integer i : adjTable.keySet()) {
            dis.put(i, INF);
        }
        dis.replace(src, 0);
        HashSet<Integer> visited = new HashSet<Integer>();
        PriorityQueue<Integer> queue = new PriorityQueue<Integer>(
                new Comparator<Integer>() {
                    @Override
                    public int compare(Integer n1, Integer n2) {
                        return dis.get(n1) - dis.get(n2);
                    }
                });
        queue.add(src);
        while (!queue.isEmpty()) {
            int cur = queue.poll();
            // A node stands in the queue at most once, and leaves it before its distance drops, so
            // the heap stays ordered and a node is polled once, at its final distance.
            visited.add(cur);
            for (Integer curAdj : adjTable.get(cur).keySet()) {
                // Settled nodes already hold their final distance, so they are skipped.
                if (visited.contains(curAdj)) {
                    continue;
                }
                if (dis.get(curAdj) > dis.get(cur) + getWeight(cur, curAdj)) {
                    queue.remove(curAdj);
                    dis.replace(curAdj, dis.get(cur) + getWeight(cur, curAdj));
                    queue.add(curAdj);
                }
            }
        }
        // Unreached nodes keep INF and are dropped, so getShortestLength reports them as -1.
        HashMap<Integer, Integer> res = new HashMap<Integer, Integer>();
        for (Integer i : dis.keySet()) {
            if (dis.get(i) != INF) {
                res.put(i, dis.get(i));
            }
        }
        minDis.put(src, res);
    }

    public int getBlockNum() {
        if (blockNum != -1) {
            return blockNum;
        }
        blockNum = 0;
        HashSet<Integer> visited = new HashSet<Integer>();
        // Each unvisited start opens one breadth-first sweep that marks its whole component, so
        // the count equals the number of sweeps.
        for (Integer src : adjTable.keySet()) {
            if (!visited.contains(src)) {
                Queue<Integer> queue = new LinkedBlockingDeque<Integer>();
                queue.add(src);
                visited.add(src);
                while (!queue.isEmpty()) {
                    int cur = queue.remove();
                    for (Integer curAdj : adjTable.get(cur).keySet()) {
                        if (!visited.contains(curAdj)) {
                            queue.add(curAdj);
                            visited.add(curAdj);
                        }
                    }
                }
                blockNum++;
            }
        }
        return blockNum;
    }
}
