// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: the program's arguments, exit status,
// and the C streams: standard input and output, and commands run with /bin/sh through popen.
package jgnat.adalib;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class GNAT_libc {
    // A C stream: one direction of a file, with the command behind it where popen started one
    static final class c_stream {
        final InputStream in;
        final OutputStream out;
        final Process process;

        c_stream(InputStream in, OutputStream out, Process process) {
            this.in = in;
            this.out = out;
            this.process = process;
        }
    }

    public static String[] gnat_argv = new String[0];
    public static String command_name;

    static final c_stream stdin = new c_stream(new BufferedInputStream(new FileInputStream(FileDescriptor.in)), null, null);
    static final c_stream stdout = new c_stream(null, new BufferedOutputStream(new FileOutputStream(FileDescriptor.out)), null);
    private static int exit_status;
    private static Thread exit_watch;

    static {
        Runtime.getRuntime().addShutdownHook(new Thread(GNAT_libc::flush_stdout));
    }

    static void flush_stdout() {
        try {
            stdout.out.flush();
        } catch (IOException closed) {
            // nothing more can be written
        }
    }

    public static void __gnat_set_globals(int main_priority, int time_slice, byte wc_encoding, byte locking_policy,
            byte queuing_policy, byte task_dispatching_policy, Object restrictions, boolean unreserve_all_interrupts,
            boolean exception_tracebacks) {
    }

    public static Object c_constant_stdin() {
        return stdin;
    }

    public static Object c_constant_stdout() {
        return stdout;
    }

    // The next byte, or -1 at end of file
    public static int fgetc(Object stream) {
        try {
            return ((c_stream) stream).in.read();
        } catch (IOException error) {
            return -1;
        }
    }

    // Writes the byte; gives it back, or -1 on an error
    public static int fputc(int c, Object stream) {
        try {
            ((c_stream) stream).out.write(c);
            return c & 255;
        } catch (IOException error) {
            return -1;
        }
    }

    // Runs the command with /bin/sh: mode "r" hands its output, "w" its input
    public static Object popen(Int[] command, Int[] mode) throws IOException {
        ProcessBuilder builder = new ProcessBuilder("/bin/sh", "-c", c_string(command));
        builder.redirectError(ProcessBuilder.Redirect.INHERIT);
        flush_stdout();
        if (c_string(mode).startsWith("r")) {
            Process process = builder.redirectInput(ProcessBuilder.Redirect.INHERIT).start();
            return new c_stream(new BufferedInputStream(process.getInputStream()), null, process);
        }
        Process process = builder.redirectOutput(ProcessBuilder.Redirect.INHERIT).start();
        return new c_stream(null, new BufferedOutputStream(process.getOutputStream()), process);
    }

    // Closes the stream and waits for its command: gives the command's exit status, or -1 on an error
    public static int pclose(Object stream) {
        c_stream pipe = (c_stream) stream;
        try {
            if (pipe.out != null) {
                pipe.out.close();
            } else {
                pipe.in.close();
            }
            return pipe.process.waitFor();
        } catch (IOException | InterruptedException error) {
            return -1;
        }
    }

    private static String c_string(Int[] chars) {
        StringBuilder result = new StringBuilder();
        for (int index = 0; index < chars.length && chars[index].all != 0; index++) {
            result.append((char) chars[index].all);
        }
        return result.toString();
    }

    // The program ends with this status once its main subprogram has returned
    public static synchronized void set_gnat_exit_status(int status) {
        exit_status = status;
        if (exit_watch == null) {
            Thread main = Thread.currentThread();
            exit_watch = new Thread(() -> {
                try {
                    main.join();
                } catch (InterruptedException interrupted) {
                    // exit at once
                }
                System.exit(exit_status);
            });
            exit_watch.start();
        }
    }

    public static void reraise_occurrence_no_defer(Object occurrence) throws Throwable {
        throw (Throwable) occurrence;
    }
}
