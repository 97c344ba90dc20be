/*
 * Checks MyPath on its own, with no railway system: its node queries, its validity, its ordering
 * and its per-node unpleasant value.
 */
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MyPathTest {
    @Test
    public void answersItsOwnQueries() {
        MyPath path = new MyPath(4, 7, 4, 9);
        // Size counts the repeated 4 twice, while the distinct count below sees 3 nodes.
        assertEquals(4, path.size());
        assertEquals(7, path.getNode(1));
        assertTrue(path.containsNode(9));
        assertFalse(path.containsNode(5));
        assertEquals(3, path.getDistinctNodeCount());
        assertTrue(path.isValid());
        // A path of a single node is expected to be invalid.
        assertFalse(new MyPath(4).isValid());
    }

    @Test
    public void ordersByFirstDifferingNodeThenLength() {
        // The first differing node decides (2 before 3) whatever follows it. When one path is a
        // prefix of the other, the shorter one comes first.
        assertTrue(new MyPath(1, 2, 9).compareTo(new MyPath(1, 3, 0)) < 0);
        assertTrue(new MyPath(1, 3, 0).compareTo(new MyPath(1, 2, 9)) > 0);
        assertTrue(new MyPath(1, 2).compareTo(new MyPath(1, 2, 0)) < 0);
        assertEquals(0, new MyPath(1, 2).compareTo(new MyPath(1, 2)));
    }

    @Test
    public void givesNodeUnpleasantValue() {
        MyPath path = new MyPath(3, -7, 9);
        assertEquals(64, path.getUnpleasantValue(3));
        assertEquals(64, path.getUnpleasantValue(-7));
        assertEquals(256, path.getUnpleasantValue(9));
        // A node not on the path gives 0 rather than an error.
        assertEquals(0, path.getUnpleasantValue(5));
    }
}
