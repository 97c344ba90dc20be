/*
 * Stores a path's nodes in order in a list and again in a set, so positions, iteration, equality,
 * hash code and ordering follow the list while membership and distinct counts use the set. It also
 * supplies the powers of four that the railway system uses as unpleasantness weights.
 */
import com.oocourse.specs3.models.Path;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public class MyPath implements Path {
    private ArrayList<Integer> nodes;
    private HashSet<Integer> hashNodes;

    /**
     * Both collections come from the same array, so repeated nodes stay in the list but collapse
     * to one entry in the set.
     */
    public MyPath(int... nodeList) {
        nodes = IntStream.of(nodeList).boxed().collect(
                Collectors.toCollection(ArrayList::new));
        hashNodes = IntStream.of(nodeList).boxed().collect(
                Collectors.toCollection(HashSet::new));
    }

    @Override
    public int size() {
        return nodes.size();
    }

    @Override
    public int getNode(int index) {
        return nodes.get(index);
    }

    @Override
    public boolean containsNode(int node) {
        return hashNodes.contains(node);
    }

    @Override
    public int getDistinctNodeCount() {
        return hashNodes.size();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Path)) {
            return false;
        }
        if (((Path) obj).size() != this.size()) {
            return false;
        }
        for (int i = 0; i < this.size(); i++) {
            if (((Path) obj).getNode(i) != this.nodes.get(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isValid() {
        return nodes.size() >= 2;
    }

    /**
     * Orders by the first differing node, then by length, so a prefix sorts first: [1,2] against
     * [1,2,3] gives 2 - 3 = -1.
     */
    @Override
    public int compareTo(Path p) {
        for (int i = 0; i < Math.min(p.size(), this.size()); i++) {
            if (this.getNode(i) > p.getNode(i)) {
                return 1;
            } else if (this.getNode(i) < p.getNode(i)) {
                return -1;
            }
        }
        return this.size() - p.size();
    }

    @Override
    public Iterator<Integer> iterator() {
        return nodes.iterator();
    }

    @Override
    public int getUnpleasantValue(int nodeId) {
        if (!(this.containsNode(nodeId))) {
            return 0;
        }
        // The double mod keeps the exponent in 0..4 for negative ids: for -3, (-3 % 5 + 5) % 5 =
        // 2, giving 16.
        return (int) Math.pow(4,
                (nodeId % 5 + 5) % 5);
    }

    /**
     * An edge costs as much as its worse end: nodes 3 and 7 give exponents 3 and 2, so 4^3 = 64.
     */
    public static int getEdgeUnpleasantValue(int n1, int n2) {
        int f1 = (n1 % 5 + 5) % 5;
        int f2 = (n2 % 5 + 5) % 5;
        return (int) Math.pow(4, Math.max(f1, f2));
    }

    @Override
    public int hashCode() {
        return this.nodes.hashCode();
    }

}
