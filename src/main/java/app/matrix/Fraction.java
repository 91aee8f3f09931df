/*
 * Exact rational number held as a long numerator and denominator, parsed from text such as "3",
 * "1.25" or "3/4". Operations return new normalized values; a zero denominator means NaN and is
 * returned as 1/0.
 */
package app.matrix;

public final class Fraction {
  public long numerator;
  public long denominator;

  /**
   * Moves the sign to the numerator without reducing: (3, -6) gives -3/6.
   */
  public Fraction(long n, long d) {
    if (d < 0) {
      numerator = -n;
      denominator = -d;
    } else {
      numerator = n;
      denominator = d;
    }
  }

  /**
   * Empty text gives 0/1; "1.25" gives 125/100 unreduced; more than one dot throws.
   */
  public Fraction(String nStr) {
    try {
      String[] nd = nStr.split("/");

      if (nd.length == 1) {
        if (nStr.indexOf('.') < 0) {
          numerator = (nStr.length() == 0 ? 0 : Integer.parseInt(nStr));
          denominator = 1;
          return;
        }

        long dp = decimalPlaces(nStr);
        if (dp < 0) throw new NumberFormatException(nStr);

        numerator = Integer.parseInt(nStr.replace(".", ""));
        denominator = power(10, (int) dp);
        return;
      }

      if (nd.length == 2) {
        numerator = Integer.parseInt(nd[0]);
        denominator = Integer.parseInt(nd[1]);
      }
    } catch (NumberFormatException e) {
      throw e;
    }
  }

  public static long decimalPlaces(String n) {
    // Counts dots by the length lost when removing them; "1.25" returns 4 - 2 = 2.
    long dots = n.length() - n.replace(".", "").length();
    if (dots == 0) return 0;
    else if (dots == 1) return n.length() - (n.indexOf('.') + 1);

    return -1;
  }

  /**
   * Squares the base and halves the exponent: power(10, 3) = power(100, 1) * 10 = 1000; overflow
   * wraps silently.
   */
  public static long power(long base, int exponent) {
    if (exponent == 0)
      return 1;
    if (exponent == 1)
      return base;

    if ((exponent & 1) == 0)
      return power(base * base, exponent / 2);
    else
      return power(base * base, exponent / 2) * base;
  }

  // Function to return gcd of a and b
  public static long gcd(long a, long b) {

    // Euclid on absolute values with a >= b: gcd(-4, 6) runs gcd(6, 4), gcd(4, 2), gcd(2, 0) = 2.
    if (Math.abs(a) >= Math.abs(b)) {
      a = Math.abs(a);
      b = Math.abs(b);
    } else {
      long first = a;
      a = Math.abs(b);
      b = Math.abs(first);
    }

    if (b != 0)
      return gcd(b, a % b);
    else
      return a;
  }

  public final void normalize() {
    if (denominator < 0) {
      numerator = -numerator;
      denominator = -denominator;
    }
    long gcd = gcd(numerator, denominator);
    // Skips the gcd of 0 from 0/0; 0/5 has gcd 5 and becomes 0/1.
    if (gcd > 1) {
      numerator /= gcd;
      denominator /= gcd;
    }
  }

  public final boolean isZero() {
    return numerator == 0;
  }

  public final boolean isNonZero() {
    return numerator != 0;
  }

  public final boolean isNegative() {
    return numerator < 0;
  }

  // A zero denominator marks the value as NaN
  public final boolean isNaN() {
    return denominator == 0;
  }

  public final boolean isGreaterThan(Fraction other) {
    // Cross-multiplication holds while denominators are positive: 1/2 against 1/3 gives 3 - 2 = 1,
    // so true.
    return numerator * other.denominator - denominator * other.numerator > 0;
  }

  public final boolean isEqualTo(Fraction other) {
    // Compares fields directly, so 2/4 and 1/2 differ unless both are normalized.
    return numerator == other.numerator && denominator == other.denominator;
  }

  public final Fraction multiply(Fraction other) {
    if (isNaN() || other.isNaN()) return new Fraction(1, 0);
    // For example, 2/3 times 3/4 gives 6/12, reduced to 1/2.
    Fraction n = new Fraction((numerator * other.numerator), (denominator * other.denominator));
    n.normalize();
    return n;
  }

  public final Fraction reciprocal() {
    if (isNaN()) return new Fraction(1, 0);
    if (isZero())
      return new Fraction(1, 0);
    // The constructor moves the sign up, so -2/3 gives -3/2.
    Fraction n = new Fraction(denominator, numerator);
    n.normalize();
    return n;
  }

  public final double toDouble() {
    return (double) numerator / denominator;
  }

  public final Fraction negate() {
    if (isNaN())
      return new Fraction(1, 0);
    Fraction n = new Fraction(-numerator, denominator);
    n.normalize();
    return n;
  }

  @Override
  public final String toString() {
    if (denominator == 0)
      return "NaN";
    return (denominator != 1 ? ("" + numerator + "/" + denominator) : "" + numerator);
  }

}
