package ch.evvinia.simplejavautils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Utility class providing various filtering methods for collections of Strings and Integers.
 * <p>
 * This class includes methods for:
 * - String filtering: contains, startsWith, endsWith, exactMatch, length, regex
 * - Integer filtering: evenNumbers, oddNumbers, greaterThan, lessThan, between, range, equalTo, notEqualTo, digitCount, lastDigit, firstDigit, multipleOf, divisibleBy
 */
public class FilterUtils {

    // =========================================================================
    //                    String Filtering Methods
    // =========================================================================

    /**
     * Filters strings that contain a specific substring (case-insensitive).
     *
     * @param items The list of strings to filter
     * @param query The substring to search for
     * @return A new list containing only strings that contain the query substring
     */
    public static List<String> filterContainsIgnoreCase(List<String> items, String query) {
        // A null list gives an immutable empty list; all other paths return a new list separate
        // from the input.
        if (items == null) {
            return Collections.emptyList();
        }
        // An empty or null query keeps every item, nulls included; only the filtered path below
        // drops null items.
        if (query == null || query.isEmpty()) {
            return new ArrayList<>(items);
        }

        // Both sides are lowercased with Locale.ROOT so the result does not depend on the default
        // locale, e.g. Turkish dotted and dotless i.
        final String lowerQuery = query.toLowerCase(Locale.ROOT);
        return items.stream()
                .filter(Objects::nonNull)
                .filter(item -> item.toLowerCase(Locale.ROOT).contains(lowerQuery))
                .collect(Collectors.toList());
    }

    /**
     * Filters strings that start with a specific prefix (case-insensitive).
     *
     * @param items  The list of strings to filter
     * @param prefix The prefix to match
     * @return A new list containing only strings that start with the given prefix
     */
    public static List<String> filterStartsWithIgnoreCase(List<String> items, String prefix) {
        if (items == null) {
            return Collections.emptyList();
        }
        // As in filterContainsIgnoreCase, a missing prefix returns a copy of all items, nulls
        // included.
        if (prefix == null || prefix.isEmpty()) {
            return new ArrayList<>(items);
        }

        final String lowerPrefix = prefix.toLowerCase(Locale.ROOT);
        return items.stream()
                .filter(Objects::nonNull)
                .filter(item -> item.toLowerCase(Locale.ROOT).startsWith(lowerPrefix))
                .collect(Collectors.toList());
    }

    /**
     * Filters strings that end with a specific suffix (case-insensitive).
     *
     * @param items  The list of strings to filter
     * @param suffix The suffix to match
     * @return A new list containing only strings that end with the given suffix
     */
    public static List<String> filterEndsWithIgnoreCase(List<String> items, String suffix) {
        if (items == null) {
            return Collections.emptyList();
        }
        if (suffix == null || suffix.isEmpty()) {
            return new ArrayList<>(items);
        }

        final String lowerSuffix = suffix.toLowerCase(Locale.ROOT);
        return items.stream()
                .filter(Objects::nonNull)
                .filter(item -> item.toLowerCase(Locale.ROOT).endsWith(lowerSuffix))
                .collect(Collectors.toList());
    }

    /**
     * Filters strings that exactly match the query (case-insensitive).
     *
     * @param items The list of strings to filter
     * @param query The exact string to match
     * @return A new list containing only strings that exactly match the query
     */
    public static List<String> filterExactMatchIgnoreCase(List<String> items, String query) {
        if (items == null) {
            return Collections.emptyList();
        }
        // An empty query keeps every item rather than matching only empty strings.
        if (query == null || query.isEmpty()) {
            return new ArrayList<>(items);
        }

        // Both sides are compared in their lowercase forms, so "ABC" and "abc" match.
        final String lowerQuery = query.toLowerCase(Locale.ROOT);
        return items.stream()
                .filter(Objects::nonNull)
                .filter(item -> item.toLowerCase(Locale.ROOT).equals(lowerQuery))
                .collect(Collectors.toList());
    }

    /**
     * Filters strings that have a specific length.
     *
     * @param items  The list of strings to filter
     * @param length The exact length to match
     * @return A new list containing only strings with the specified length
     */
    public static List<String> filterByLength(List<String> items, int length) {
        if (items == null) {
            return Collections.emptyList();
        }
        // A negative length means no filtering: all items come back, nulls included. Length 0
        // keeps only empty strings.
        if (length < 0) {
            return new ArrayList<>(items);
        }

        return items.stream()
                .filter(Objects::nonNull)
                .filter(item -> item.length() == length)
                .collect(Collectors.toList());
    }

    /**
     * Filters strings that match a regular expression pattern.
     *
     * @param items   The list of strings to filter
     * @param pattern The regex pattern to match
     * @return A new list containing only strings that match the pattern
     */
    public static List<String> filterByRegex(List<String> items, String pattern) {
        if (items == null) {
            return Collections.emptyList();
        }
        // Empty or null pattern keeps every item, nulls included.
        if (pattern == null || pattern.isEmpty()) {
            return new ArrayList<>(items);
        }

        // String.matches must cover the whole item: pattern "ab" keeps "ab" but not "abc". The
        // pattern is compiled for each item, and an invalid one throws PatternSyntaxException at
        // the first non-null item.
        return items.stream()
                .filter(Objects::nonNull)
                .filter(item -> item.matches(pattern))
                .collect(Collectors.toList());
    }

    // =========================================================================
    //                    Integer Filtering Methods
    // =========================================================================

    /**
     * Filters even numbers from a list of integers.
     *
     * @param items The list of integers to filter
     * @return A new list containing only even numbers
     */
    public static List<Integer> filterEvenNumbers(List<Integer> items) {
        if (items == null) {
            return Collections.emptyList();
        }
        return items.stream()
                .filter(Objects::nonNull)
                .filter(n -> n % 2 == 0)
                .collect(Collectors.toList());
    }

    /**
     * Filters odd numbers from a list of integers.
     *
     * @param items The list of integers to filter
     * @return A new list containing only odd numbers
     */
    public static List<Integer> filterOddNumbers(List<Integer> items) {
        if (items == null) {
            return Collections.emptyList();
        }
        // Tests != 0 instead of == 1 because Java's remainder keeps the sign: -3 % 2 is -1.
        return items.stream()
                .filter(Objects::nonNull)
                .filter(n -> n % 2 != 0)
                .collect(Collectors.toList());
    }

    /**
     * Filters numbers greater than a specified value.
     *
     * @param items     The list of integers to filter
     * @param threshold The threshold value (exclusive)
     * @return A new list containing only numbers greater than the threshold
     */
    public static List<Integer> filterGreaterThan(List<Integer> items, int threshold) {
        if (items == null) {
            return Collections.emptyList();
        }
        return items.stream()
                .filter(Objects::nonNull)
                .filter(n -> n > threshold)
                .collect(Collectors.toList());
    }

    /**
     * Filters numbers less than a specified value.
     *
     * @param items     The list of integers to filter
     * @param threshold The threshold value (exclusive)
     * @return A new list containing only numbers less than the threshold
     */
    public static List<Integer> filterLessThan(List<Integer> items, int threshold) {
        if (items == null) {
            return Collections.emptyList();
        }
        return items.stream()
                .filter(Objects::nonNull)
                .filter(n -> n < threshold)
                .collect(Collectors.toList());
    }

    /**
     * Filters numbers within a specified range (inclusive, both bounds included).
     *
     * @param items The list of integers to filter
     * @param min   The minimum value (inclusive)
     * @param max   The maximum value (inclusive)
     * @return A new list containing only numbers between min and max (inclusive)
     */
    public static List<Integer> filterBetween(List<Integer> items, int min, int max) {
        if (items == null) {
            return Collections.emptyList();
        }
        // If min is greater than max, no value passes and the result is empty.
        return items.stream()
                .filter(Objects::nonNull)
                .filter(n -> n >= min && n <= max)
                .collect(Collectors.toList());
    }

    /**
     * Filters numbers that are divisible by a specific divisor.
     *
     * @param items   The list of integers to filter
     * @param divisor The divisor to check (must not be zero)
     * @return A new list containing only numbers divisible by the divisor
     */
    public static List<Integer> filterByDivisibility(List<Integer> items, int divisor) {
        // A zero divisor returns an empty list instead of letting n % 0 throw ArithmeticException.
        // Negative divisors work: 6 % -3 is 0.
        if (items == null || divisor == 0) {
            return Collections.emptyList();
        }
        return items.stream()
                .filter(Objects::nonNull)
                .filter(n -> n % divisor == 0)
                .collect(Collectors.toList());
    }

    /**
     * Filters numbers with a specific number of digits.
     *
     * @param items      The list of integers to filter
     * @param digitCount The number of digits to match
     * @return A new list containing only numbers with the specified digit count
     */
    public static List<Integer> filterByDigitCount(List<Integer> items, int digitCount) {
        if (items == null) {
            return Collections.emptyList();
        }
        // Negative counts return every item unchanged, nulls included; count 0 matches nothing
        // since 0 itself has one digit.
        if (digitCount < 0) {
            return new ArrayList<>(items);
        }

        // The sign is not counted: -120 becomes "120", which has three digits.
        return items.stream()
                .filter(Objects::nonNull)
                .filter(n -> String.valueOf(Math.abs(n)).length() == digitCount)
                .collect(Collectors.toList());
    }

    /**
     * Filters numbers within a specified range (inclusive).
     * <p>
     * This is an alias for {@link #filterBetween(List, int, int)}.
     * </p>
     *
     * @param items The list of integers to filter
     * @param min   The minimum value (inclusive)
     * @param max   The maximum value (inclusive)
     * @return A new list containing only numbers between min and max (inclusive)
     */
    public static List<Integer> filterByRange(List<Integer> items, int min, int max) {
        if (items == null) {
            return Collections.emptyList();
        }
        // Same predicate and bounds as filterBetween, so both give the same result for the same
        // input.
        return items.stream()
                .filter(Objects::nonNull)
                .filter(n -> n >= min && n <= max)
                .collect(Collectors.toList());
    }

    /**
     * Filters numbers equal to a specific value.
     *
     * @param items The list of integers to filter
     * @param value The value to match
     * @return A new list containing only numbers equal to the specified value
     */
    public static List<Integer> filterEqualTo(List<Integer> items, int value) {
        if (items == null) {
            return Collections.emptyList();
        }
        // n is an Integer and value an int, so == unboxes and compares values, not references.
        return items.stream()
                .filter(Objects::nonNull)
                .filter(n -> n == value)
                .collect(Collectors.toList());
    }

    /**
     * Filters numbers not equal to a specific value.
     *
     * @param items The list of integers to filter
     * @param value The value to exclude
     * @return A new list containing only numbers not equal to the specified value
     */
    public static List<Integer> filterNotEqualTo(List<Integer> items, int value) {
        if (items == null) {
            return Collections.emptyList();
        }
        // As in filterEqualTo, != compares the unboxed values.
        return items.stream()
                .filter(Objects::nonNull)
                .filter(n -> n != value)
                .collect(Collectors.toList());
    }

    /**
     * Filters numbers whose last digit equals the specified value.
     * Uses integer modulo to correctly handle negative numbers.
     *
     * @param items     The list of integers to filter
     * @param lastDigit The last digit to match (0-9)
     * @return A new list containing only numbers with the specified last digit
     */
    public static List<Integer> filterByLastDigit(List<Integer> items, int lastDigit) {
        if (items == null) {
            return Collections.emptyList();
        }
        // Digits outside 0-9 return an empty list, unlike the keep-all rule used for negative
        // lengths and counts.
        if (lastDigit < 0 || lastDigit > 9) {
            return Collections.emptyList();
        }
        // The remainder keeps the sign, so abs is taken after %: -47 % 10 is -7, giving 7.
        return items.stream()
                .filter(Objects::nonNull)
                .filter(n -> Math.abs(n % 10) == lastDigit)
                .collect(Collectors.toList());
    }

    /**
     * Filters numbers whose first digit equals the specified value.
     * Uses integer arithmetic to extract the first digit (e.g., 1 from 100).
     *
     * @param items      The list of integers to filter
     * @param firstDigit The first digit to match (0-9)
     * @return A new list containing only numbers with the specified first digit
     */
    public static List<Integer> filterByFirstDigit(List<Integer> items, int firstDigit) {
        if (items == null) {
            return Collections.emptyList();
        }
        if (firstDigit < 0 || firstDigit > 9) {
            return Collections.emptyList();
        }
        return items.stream()
                .filter(Objects::nonNull)
                .filter(n -> {
                    // Divide by 10 until only the leading digit remains
                    int temp = Math.abs(n);
                    // Example: -352 becomes 352, then 35, then 3. Zero stays 0, so only firstDigit
                    // 0 matches it.
                    while (temp >= 10) {
                        temp /= 10;
                    }
                    return temp == firstDigit;
                })
                .collect(Collectors.toList());
    }

    /**
     * Filters numbers that are multiples of a specific value.
     * Same as filterByDivisibility but with different naming for clarity.
     *
     * @param items   The list of integers to filter
     * @param multiple The multiple to check (must not be zero)
     * @return A new list containing only numbers that are multiples of the value
     */
    public static List<Integer> filterByMultipleOf(List<Integer> items, int multiple) {
        // Same zero guard as filterByDivisibility, since n % 0 would throw ArithmeticException.
        if (items == null || multiple == 0) {
            return Collections.emptyList();
        }
        return items.stream()
                .filter(Objects::nonNull)
                .filter(n -> n % multiple == 0)
                .collect(Collectors.toList());
    }
}
