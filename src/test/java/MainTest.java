/*
 * Runs Main.main on a six-line script, one line of it blank, with System.in and System.out swapped
 * for in-memory streams, and checks the exact output text.
 */
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import static org.junit.Assert.assertEquals;

public class MainTest {
    @Test
    public void answersOneLineForEachCallAndGoesOnAfterAnError() {
        String input = "addPath 1 2 3\naddPath 3 4\n\ngetPathById 9\ngetPathById 2\n"
                + "getLeastTransferCount 1 4\n";
        InputStream oldIn = System.in;
        PrintStream oldOut = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream(input.getBytes()));
            System.setOut(new PrintStream(out, true));
            Main.main(new String[0]);
        } finally {
            System.setIn(oldIn);
            System.setOut(oldOut);
        }
        // The blank line prints nothing, and the run goes on after the failed lookup of id 9. The
        // trailing empty string makes the join end with a separator, matching the println after
        // the last answer.
        String expected = String.join(System.lineSeparator(), "1", "2",
                "PathIdNotFoundException: path id 9 not found", "3 4", "1", "");
        assertEquals(expected, out.toString());
    }
}
