/*
 * Declares an empty public class with no fields or methods.
 */
package ch.evvinia.simplejavautils;

public class UtilConverter {
}
