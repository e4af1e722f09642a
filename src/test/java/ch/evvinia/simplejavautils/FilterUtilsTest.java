/*
 * Checks FilterUtils' static list filters against two fixed lists that include a null, an empty
 * string, negatives and zero. Text filters compare ignoring case, skip null items, and return
 * every item when the query is null or empty. Number filters compare values, use inclusive bounds
 * and read digits regardless of sign. Results are compared as whole lists, so the filters must
 * also keep input order.
 */
package ch.evvinia.simplejavautils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.PatternSyntaxException;
import org.junit.jupiter.api.Test;

class FilterUtilsTest {

    /**
     * The mixed-case spellings test case-insensitive matching, and "" is the only item of length
     * 0.
     */
    private static final List<String> WORDS = Arrays.asList("Apple", null, "pineAPPLE", "banana", "app", "");
    /**
     * The negative values test the sign handling of the digit filters, and 0 counts as even and as
     * divisible by any nonzero divisor.
     */
    private static final List<Integer> NUMBERS = Arrays.asList(-47, -3, 0, 2, null, 5, 10, 120, 352);

    @Test
    void textFiltersMatchIgnoringCaseAndDropNulls() {
        assertEquals(List.of("Apple", "pineAPPLE", "app"), FilterUtils.filterContainsIgnoreCase(WORDS, "aPp"));
        assertEquals(List.of("Apple", "app"), FilterUtils.filterStartsWithIgnoreCase(WORDS, "AP"));
        assertEquals(List.of("Apple", "pineAPPLE"), FilterUtils.filterEndsWithIgnoreCase(WORDS, "ple"));
        assertEquals(List.of("Apple"), FilterUtils.filterExactMatchIgnoreCase(WORDS, "APPLE"));
        assertEquals(List.of("app"), FilterUtils.filterByLength(WORDS, 3));
        assertEquals(List.of(""), FilterUtils.filterByLength(WORDS, 0));
    }

    @Test
    void regexMustMatchTheWholeItem() {
        // The pattern must match the entire item, so "banana" fails even though it contains an
        // "a". "Apple" fails because regex matching stays case-sensitive.
        assertEquals(List.of("app"), FilterUtils.filterByRegex(WORDS, "a.*"));
        assertThrows(PatternSyntaxException.class, () -> FilterUtils.filterByRegex(WORDS, "a("));
    }

    @Test
    void missingQueryOrNegativeLengthKeepsEveryItemAndNullListGivesNothing() {
        // In these keep-all cases the result equals WORDS including its null, unlike the matching
        // paths, which drop it.
        assertEquals(WORDS, FilterUtils.filterContainsIgnoreCase(WORDS, ""));
        assertEquals(WORDS, FilterUtils.filterStartsWithIgnoreCase(WORDS, null));
        assertEquals(WORDS, FilterUtils.filterEndsWithIgnoreCase(WORDS, ""));
        assertEquals(WORDS, FilterUtils.filterExactMatchIgnoreCase(WORDS, null));
        assertEquals(WORDS, FilterUtils.filterByLength(WORDS, -1));
        // Under whole-item matching an empty pattern would match only "", so returning every item
        // here is a separate case.
        assertEquals(WORDS, FilterUtils.filterByRegex(WORDS, ""));
        assertTrue(FilterUtils.filterContainsIgnoreCase(null, "a").isEmpty());
        assertTrue(FilterUtils.filterEvenNumbers(null).isEmpty());
    }

    @Test
    void matchingDoesNotDependOnTheDefaultLocale() {
        Locale before = Locale.getDefault();
        // Lowercasing "TITLE" under Turkish rules gives a dotless i, so a filter using the default
        // locale would fail these matches.
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            List<String> titles = List.of("TITLE");
            assertEquals(titles, FilterUtils.filterContainsIgnoreCase(titles, "title"));
            assertEquals(titles, FilterUtils.filterStartsWithIgnoreCase(titles, "ti"));
            assertEquals(titles, FilterUtils.filterEndsWithIgnoreCase(titles, "itle"));
            assertEquals(titles, FilterUtils.filterExactMatchIgnoreCase(titles, "title"));
        } finally {
            // The old locale is restored so later tests are unaffected.
            Locale.setDefault(before);
        }
    }

    @Test
    void numberFiltersCompareValues() {
        assertEquals(List.of(0, 2, 10, 120, 352), FilterUtils.filterEvenNumbers(NUMBERS));
        assertEquals(List.of(-47, -3, 5), FilterUtils.filterOddNumbers(NUMBERS));
        assertEquals(List.of(10, 120, 352), FilterUtils.filterGreaterThan(NUMBERS, 5));
        assertEquals(List.of(-47, -3), FilterUtils.filterLessThan(NUMBERS, 0));
        // Both 0 and 10 are kept, so the bounds are inclusive, and null is skipped.
        assertEquals(List.of(0, 2, 5, 10), FilterUtils.filterBetween(NUMBERS, 0, 10));
        assertEquals(List.of(-3, 0, 2), FilterUtils.filterByRange(NUMBERS, -3, 2));
        // Reversed bounds give an empty list; they are not swapped.
        assertTrue(FilterUtils.filterBetween(NUMBERS, 10, 0).isEmpty());
        assertTrue(FilterUtils.filterByRange(NUMBERS, 10, 0).isEmpty());
        assertEquals(List.of(120), FilterUtils.filterEqualTo(NUMBERS, 120));
        assertEquals(List.of(-47, -3, 2, 5, 10, 120, 352), FilterUtils.filterNotEqualTo(NUMBERS, 0));
    }

    @Test
    void divisibilityAndMultipleOfAcceptNegativeDivisorsAndRejectZero() {
        // -3 divides -3, 0 and 120 (120 = -3 × -40), while -47, 2, 5, 10 and 352 leave remainders.
        assertEquals(List.of(-3, 0, 120), FilterUtils.filterByDivisibility(NUMBERS, -3));
        assertEquals(List.of(0, 5, 10, 120), FilterUtils.filterByMultipleOf(NUMBERS, 5));
        // A zero divisor yields an empty list instead of an ArithmeticException.
        assertTrue(FilterUtils.filterByDivisibility(NUMBERS, 0).isEmpty());
        assertTrue(FilterUtils.filterByMultipleOf(NUMBERS, 0).isEmpty());
    }

    @Test
    void digitFiltersIgnoreTheSign() {
        // -47 counts as 2 digits because the minus sign is ignored. A count of 0 matches nothing,
        // and a negative count keeps everything, null included.
        assertEquals(List.of(-47, 10), FilterUtils.filterByDigitCount(NUMBERS, 2));
        assertEquals(NUMBERS, FilterUtils.filterByDigitCount(NUMBERS, -1));
        assertTrue(FilterUtils.filterByDigitCount(NUMBERS, 0).isEmpty());
        assertEquals(List.of(-47), FilterUtils.filterByLastDigit(NUMBERS, 7));
        assertEquals(List.of(-3, 352), FilterUtils.filterByFirstDigit(NUMBERS, 3));
        // Digits outside 0 to 9 match nothing.
        assertTrue(FilterUtils.filterByLastDigit(NUMBERS, 10).isEmpty());
        assertTrue(FilterUtils.filterByFirstDigit(NUMBERS, -1).isEmpty());
    }
}
