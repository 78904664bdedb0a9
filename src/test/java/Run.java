/*
 * Starts a Java subprocess on target/classes with the given arguments. It writes the input bytes
 * to the subprocess and then records its exit status, standard output and standard error. The
 * static helpers build the inputs that tests hand to it: raw PBM bytes, temporary files and
 * Latin-1 byte strings. ok wraps the constructor and fails the test on any nonzero status.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

// Runs a program as it starts, a java subprocess on target/classes, and keeps what it wrote; makes the PBMs to feed it
final class Run {
    /**
     * Exit value from waitFor, which is read only after both output streams have been drained.
     */
    final int status;
    final byte[] output;
    final String error;

    Run(byte[] input, String... arguments) throws Exception {
        // Three fixed slots come before the arguments, so arguments[0] must be the main class; for
        // example ("pbm2glyph", "-q") gives java -cp target/classes pbm2glyph -q.
        String[] command = new String[arguments.length + 3];
        command[0] = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        command[1] = "-cp";
        command[2] = "target/classes";
        System.arraycopy(arguments, 0, command, 3, arguments.length);
        Process process = new ProcessBuilder(command).start();
        // Closing the stream here gives the program end of file, and this happens before any of
        // its output is read.
        try (OutputStream in = process.getOutputStream()) {
            in.write(input);
        } catch (IOException closed) {
            // the program stopped before it read all of its input
        }
        ByteArrayOutputStream errors = new ByteArrayOutputStream();
        // Standard error is drained on its own thread while standard output is drained here, so
        // neither pipe can fill and stall the child.
        Thread error_reader = new Thread(() -> copy(process.getErrorStream(), errors));
        error_reader.start();
        output = process.getInputStream().readAllBytes();
        // Joining before waitFor makes errors complete when it is decoded.
        error_reader.join();
        status = process.waitFor();
        error = errors.toString(StandardCharsets.ISO_8859_1);
    }

    private static void copy(InputStream from, OutputStream to) {
        try {
            from.transferTo(to);
        } catch (IOException closed) {
            // nothing more to read
        }
    }

    String text() {
        // Latin-1 maps each byte to exactly one char, so text() keeps every byte.
        return new String(output, StandardCharsets.ISO_8859_1);
    }

    // Runs it and asserts that it succeeded
    static Run ok(byte[] input, String... arguments) throws Exception {
        Run run = new Run(input, arguments);
        // The error text is the failure message, so a failing run shows what the program printed
        // to standard error.
        assertEquals(run.error, 0, run.status);
        return run;
    }

    // A raw PBM of the rows, '#' black
    static byte[] pbm(String... rows) {
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        // The width is taken from the first row alone, so every row should have that length.
        result.writeBytes(("P4\n" + rows[0].length() + " " + rows.length + "\n").getBytes(StandardCharsets.ISO_8859_1));
        for (String row : rows) {
            // Each row is padded to whole bytes, most significant bit first; for example, a
            // 12-pixel row takes 2 bytes, and '#' at x = 9 sets 0x80 >> 1 = 0x40 in byte 1.
            byte[] bits = new byte[(row.length() + 7) / 8];
            for (int x = 0; x < row.length(); x++) {
                if (row.charAt(x) == '#') {
                    bits[x / 8] |= 0x80 >> (x % 8);
                }
            }
            result.writeBytes(bits);
        }
        return result.toByteArray();
    }

    static File temporary(String suffix, String text) throws IOException {
        File file = File.createTempFile("glyph", suffix);
        file.deleteOnExit();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.ISO_8859_1));
        return file;
    }

    static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.ISO_8859_1);
    }
}
