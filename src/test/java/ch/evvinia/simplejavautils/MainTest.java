/*
 * Runs Main while capturing standard output and checks that the printed line is an absolute folder
 * holding this package's SimpleJavaUtils class file.
 */
package ch.evvinia.simplejavautils;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;

class MainTest {

    @Test
    void printsTheFolderThatHoldsTheProgramsClasses() {
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true));
        try {
            Main.main(new String[0]);
        } finally {
            // Restoring in finally keeps a failing main from leaving System.out redirected.
            System.setOut(out);
        }
        Path printed = Path.of(captured.toString().trim());
        assertTrue(printed.isAbsolute());
        assertTrue(Files.exists(printed.resolve("ch/evvinia/simplejavautils/SimpleJavaUtils.class")));
    }
}
