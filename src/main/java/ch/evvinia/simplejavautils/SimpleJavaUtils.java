package ch.evvinia.simplejavautils;

import java.net.URISyntaxException;
import java.nio.file.Paths;

/**
 * Tells where the program's own code lies on the file system.
 */
public class SimpleJavaUtils {

    /**
     * Returns the absolute path of the jar file or classes folder this class was loaded from.
     *
     * @return The absolute file-system path of this class's code source
     */
    public String getFilePath() {
        try {
            // Going through the URI decodes escapes, so a space in a folder name stays a space.
            return Paths.get(SimpleJavaUtils.class.getProtectionDomain().getCodeSource().getLocation().toURI())
                    .toAbsolutePath().toString();
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }
}
