/*
 * Prints the file path given by a new SimpleJavaUtils instance to standard output.
 */
package ch.evvinia.simplejavautils;

public class Main {

    public static void main(String[] args) {
        SimpleJavaUtils utils = new SimpleJavaUtils();
        System.out.println(utils.getFilePath());
    }
}
