/*
 * Exercises MyRailwaySystem through its RailwaySystem methods: path ids and lookup, node and edge
 * bookkeeping across adds and removals, connected blocks, and the four route queries. The route
 * queries take their expected numbers from the small network that addNetwork builds. JUnit makes a
 * new test instance for each test method, so every test starts from an empty system. The last test
 * checks which exception each kind of missing path, id or node raises.
 */
import com.oocourse.specs3.models.NodeIdNotFoundException;
import com.oocourse.specs3.models.NodeNotConnectedException;
import com.oocourse.specs3.models.PathIdNotFoundException;
import com.oocourse.specs3.models.PathNotFoundException;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class MyRailwaySystemTest {
    private final MyRailwaySystem system = new MyRailwaySystem();

    /**
     * From 1 to 5: over 1 2 3 and 3 4 5 (4 segments, one change), or over 1 6, 6 7 and 7 5
     * (3 segments, two changes). A separate block holds 10 11.
     */
    private void addNetwork() {
        system.addPath(new MyPath(1, 2, 3));
        system.addPath(new MyPath(3, 4, 5));
        system.addPath(new MyPath(1, 6));
        system.addPath(new MyPath(6, 7));
        system.addPath(new MyPath(7, 5));
        system.addPath(new MyPath(10, 11));
    }

    @Test
    public void addsPaths() {
        // Ids start at 1 and count up. Adding a path equal to a stored one returns its existing
        // id, and a single-node path gets 0 and is not stored, so size stays 2.
        assertEquals(1, system.addPath(new MyPath(1, 2, 3)));
        assertEquals(2, system.addPath(new MyPath(3, 4)));
        assertEquals(1, system.addPath(new MyPath(1, 2, 3)));
        assertEquals(0, system.addPath(new MyPath(5)));
        assertEquals(2, system.size());
    }

    @Test
    public void removesPathsWithoutReusingIds() throws Exception {
        system.addPath(new MyPath(1, 2));
        system.addPath(new MyPath(2, 3));
        assertEquals(1, system.removePath(new MyPath(1, 2)));
        system.removePathById(2);
        assertEquals(0, system.size());
        // Both removed ids stay retired, so the next new path gets 3, not 1.
        assertEquals(3, system.addPath(new MyPath(1, 2)));
    }

    @Test
    public void looksUpPaths() throws Exception {
        system.addPath(new MyPath(1, 2, 3));
        system.addPath(new MyPath(3, 4));
        assertEquals(2, system.size());
        assertTrue(system.containsPath(new MyPath(3, 4)));
        // Paths match by node order, so the reversed 4 3 is a different path.
        assertFalse(system.containsPath(new MyPath(4, 3)));
        assertTrue(system.containsPathId(2));
        assertFalse(system.containsPathId(3));
        assertEquals(new MyPath(1, 2, 3), system.getPathById(1));
        assertEquals(2, system.getPathId(new MyPath(3, 4)));
    }

    @Test
    public void keepsNodesAndEdges() throws Exception {
        system.addPath(new MyPath(1, 2, 3));
        system.addPath(new MyPath(3, 4, 1));
        // Nodes 1 and 3 are shared by both paths, so 6 node slots give 4 distinct nodes. Edges
        // hold in both directions, while 1 and 3 are never adjacent in either path.
        assertEquals(4, system.getDistinctNodeCount());
        assertTrue(system.containsNode(4));
        assertTrue(system.containsEdge(2, 1));
        assertTrue(system.containsEdge(1, 2));
        assertFalse(system.containsEdge(1, 3));
        system.removePathById(2);
        // Nodes 1 and 3 survive the removal because path 1 still holds them; only 4 and its edges
        // go.
        assertEquals(3, system.getDistinctNodeCount());
        assertFalse(system.containsNode(4));
        assertFalse(system.containsEdge(1, 4));
    }

    @Test
    public void findsConnectivityAndBlocks() throws Exception {
        addNetwork();
        assertTrue(system.isConnected(2, 7));
        assertFalse(system.isConnected(1, 10));
        assertEquals(2, system.getConnectedBlockCount());
        // Path 5 10 bridges the two blocks, and removing it splits them again.
        system.addPath(new MyPath(5, 10));
        assertTrue(system.isConnected(1, 10));
        assertEquals(1, system.getConnectedBlockCount());
        system.removePath(new MyPath(5, 10));
        assertFalse(system.isConnected(1, 10));
        assertEquals(2, system.getConnectedBlockCount());
    }

    @Test
    public void findsShortestPathLength() throws Exception {
        addNetwork();
        // Only segments count here: 1 6 7 5 has 3 against 4 for 1 2 3 4 5, whatever the changes.
        assertEquals(3, system.getShortestPathLength(1, 5));
    }

    @Test
    public void findsLeastTicketPrice() throws Exception {
        addNetwork();
        // 4 segments and one change (6) beat 3 segments and two changes (7).
        assertEquals(6, system.getLeastTicketPrice(1, 5));
    }

    @Test
    public void findsLeastTransferCount() throws Exception {
        addNetwork();
        // Asked in reverse, 5 to 1 runs 3 4 5 and then 1 2 3 with one change at 3. Going 5 7 6 1
        // would need two changes.
        assertEquals(1, system.getLeastTransferCount(5, 1));
    }

    @Test
    public void findsUnpleasantValueWithinOnePath() {
        // 5 4 3 5 costs 256 + 256 from 5 to 3 along the path, but 64 over its closing segment.
        assertEquals(64, system.getUnpleasantValue(new MyPath(5, 4, 3, 5), 5, 3));
    }

    @Test
    public void findsLeastUnpleasantValue() throws Exception {
        // The first route below totals 36 + 64 = 100, and the second 592 + 32 = 624.
        addNetwork();
        // Over 1 6 7 5: 4 + 16 + 16 and two changes of 32; over 1 2 3 4 5: 16 + 64 + 256 + 256
        // and one change.
        assertEquals(100, system.getLeastUnpleasantValue(1, 5));
    }

    @Test
    public void findsLeastUnpleasantValueWhereTheQueueWouldGoStale() throws Exception {
        system.addPath(new MyPath(4, -1, 7));
        system.addPath(new MyPath(2, 2, 2, -2, 3, -2, 2));
        system.addPath(new MyPath(4, 4, 6));
        system.addPath(new MyPath(-2, -2, 6));
        system.addPath(new MyPath(2, -2, 1, 5, 4, 7, 6));
        // -1 7 (256), 7 6 (16), 6 -2 (64), -2 1 5 (64 + 4), and three changes of 32.
        assertEquals(500, system.getLeastUnpleasantValue(-1, 5));
        // The parts above sum to 404, plus 96 for the three changes, giving 500. The same value is
        // expected with the ends swapped.
        assertEquals(500, system.getLeastUnpleasantValue(5, -1));
    }

    @Test
    public void givesMinusOneForNodeOffThePath() {
        // The path need not be stored in the system, and a missing node in either position gives
        // -1.
        assertEquals(-1, system.getUnpleasantValue(new MyPath(1, 2, 3), 1, 9));
        assertEquals(-1, system.getUnpleasantValue(new MyPath(1, 2, 3), 9, 1));
    }

    @Test
    public void throwsForWhatIsNotThere() {
        addNetwork();
        // Neither 2 1 nor the single node 1 is a stored path. Id 7 is past the six ids given out,
        // and 99 is no node. 1 with 10, and 11 with 2, lie in different blocks.
        assertThrows(PathNotFoundException.class, () -> system.getPathId(new MyPath(2, 1)));
        assertThrows(PathNotFoundException.class, () -> system.removePath(new MyPath(1)));
        assertThrows(PathIdNotFoundException.class, () -> system.getPathById(7));
        assertThrows(PathIdNotFoundException.class, () -> system.removePathById(7));
        assertThrows(NodeIdNotFoundException.class, () -> system.isConnected(1, 99));
        assertThrows(NodeIdNotFoundException.class, () -> system.getLeastTicketPrice(99, 1));
        assertThrows(NodeNotConnectedException.class, () -> system.getShortestPathLength(1, 10));
        assertThrows(NodeNotConnectedException.class,
            () -> system.getLeastUnpleasantValue(11, 2));
    }
}
