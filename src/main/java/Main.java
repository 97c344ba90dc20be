/*
 * Drives one MyRailwaySystem from standard input for the whole run, so paths added on earlier
 * lines stay visible to every later call. main splits each line into a command word and int
 * arguments. call maps the word to one RailwaySystem method: commands that take a path build a new
 * MyPath from all the arguments, and those that take ids or nodes read arguments by position.
 */
import com.oocourse.specs3.models.RailwaySystem;

import java.util.Arrays;
import java.util.Scanner;

/**
 * Reads one call a line from standard input, a method name and its int arguments, and prints one
 * line for each: the result, or the thrown exception's simple class name and message.
 */
public class Main {
    public static void main(String[] args) {
        RailwaySystem system = new MyRailwaySystem();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] words = in.nextLine().trim().split("\\s+");
            // A blank or whitespace-only line trims to an empty string, and splitting that yields
            // one empty word, so the line is skipped without printing anything.
            if (words[0].isEmpty()) {
                continue;
            }
            try {
                // Parsing sits inside the try, so a non-integer argument prints a
                // NumberFormatException line and the loop goes on to the next line.
                int[] nums = Arrays.stream(words).skip(1).mapToInt(Integer::parseInt).toArray();
                System.out.println(call(system, words[0], nums));
            } catch (Exception e) {
                System.out.println(e.getClass().getSimpleName() + ": " + e.getMessage());
            }
        }
    }

    /**
     * Surplus arguments are ignored. Too few make a[0], a[1] or a[2] throw
     * ArrayIndexOutOfBoundsException, which main prints like any other failure.
     */
    private static Object call(RailwaySystem system, String name, int[] a) throws Exception {
        switch (name) {
            case "addPath":
                return system.addPath(new MyPath(a));
            case "removePath":
                return system.removePath(new MyPath(a));
            case "getPathId":
                return system.getPathId(new MyPath(a));
            case "containsPath":
                return system.containsPath(new MyPath(a));
            case "removePathById":
                system.removePathById(a[0]);
                // removePathById returns nothing, so a fixed word keeps the rule of one output
                // line per call.
                return "ok";
            case "getPathById":
                StringBuilder nodes = new StringBuilder();
                for (Integer node : system.getPathById(a[0])) {
                    // The separator is skipped only while the builder is still empty, so nodes 3
                    // and 4 give "3 4" with no leading space.
                    nodes.append(nodes.length() == 0 ? "" : " ").append(node);
                }
                return nodes;
            case "containsPathId":
                return system.containsPathId(a[0]);
            case "size":
                return system.size();
            case "getDistinctNodeCount":
                return system.getDistinctNodeCount();
            case "getConnectedBlockCount":
                return system.getConnectedBlockCount();
            case "containsNode":
                return system.containsNode(a[0]);
            case "containsEdge":
                return system.containsEdge(a[0], a[1]);
            case "isConnected":
                return system.isConnected(a[0], a[1]);
            case "getShortestPathLength":
                return system.getShortestPathLength(a[0], a[1]);
            case "getLeastTicketPrice":
                return system.getLeastTicketPrice(a[0], a[1]);
            case "getLeastTransferCount":
                return system.getLeastTransferCount(a[0], a[1]);
            case "getLeastUnpleasantValue":
                return system.getLeastUnpleasantValue(a[0], a[1]);
            case "getUnpleasantValue":
                return system.getUnpleasantValue(system.getPathById(a[0]), a[1], a[2]);
            // Each path command looks up the stored path with id a[0] and runs the Path method on
            // it. An unknown id throws before that method is reached.
            case "pathSize":
                return system.getPathById(a[0]).size();
            case "pathGetNode":
                return system.getPathById(a[0]).getNode(a[1]);
            case "pathContainsNode":
                return system.getPathById(a[0]).containsNode(a[1]);
            case "pathGetDistinctNodeCount":
                return system.getPathById(a[0]).getDistinctNodeCount();
            case "pathGetUnpleasantValue":
                return system.getPathById(a[0]).getUnpleasantValue(a[1]);
            case "pathCompareTo":
                return system.getPathById(a[0]).compareTo(system.getPathById(a[1]));
            default:
                throw new IllegalArgumentException("unknown command " + name);
        }
    }
}
