package app.matrix;

public final class Matrix {

    public final int rows;
    public final int cols;
    public final double[][] approx;
    public final Fraction[][] entries;

    public Matrix(int rows, int cols) {
        this.rows = rows;
        this.cols = cols;
        this.approx = new double[rows][cols];
        this.entries = new Fraction[rows][cols];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                this.entries[i][j] = new Fraction("0");
            }
        }
    }

    public Matrix(Matrix m) {
        this.rows = m.rows;
        this.cols = m.cols;
        this.approx = new double[this.rows][this.cols];
        this.entries = new Fraction[this.rows][this.cols];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                this.approx[i][j] = m.approx[i][j];
                // Copies references, not values; the copy shares Fraction objects with m, which is
                // harmless as long as entries are replaced through setEntry rather than changed in
                // place.
                this.entries[i][j] = m.getEntry(i, j);
            }
        }
    }

    /**
     * rows and cols must not exceed the array's dimensions, or the loop below throws.
     */
    public Matrix(int rows, int cols, Fraction[][] entries) {
        this.rows = rows;
        this.cols = cols;
        // The given array is kept, not copied, so later changes through setEntry are visible to
        // the caller's array. Every cell must be non-null, since each one is read for the
        // approximation.
        this.entries = entries;
        this.approx = new double[this.rows][this.cols];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                this.approx[i][j] = this.entries[i][j].toDouble();
            }
        }
    }

    /**
     * Returns the entry at position (i, j) of matrix.
     *
     * @param i The row of the entry.
     * @param j The column of the entry.
     */
    public Fraction getEntry(int i, int j) {
        return entries[i][j];
    }

    /**
     * Sets the approximation at position (i, j).
     *
     * @param i The row of the entry to set.
     * @param j The column of the entry to set.
     * @param d The new approximation of the entry.
     */
    public void setApprox(int i, int j, double d) {
        this.approx[i][j] = d;
    }

    /**
     * Sets the fraction at position (i, j).
     *
     * @param i The row of the entry to set.
     * @param j The column of the entry to set.
     * @param r The new rational entry.
     */
    public void setEntry(int i, int j, Fraction r) {
        this.entries[i][j] = r;
    }

    public Matrix transpose() {
        // Built through the zero-filling constructor, so the transpose's approx stays all zeros;
        // only the exact entries carry over.
        Matrix transpose = new Matrix(this.cols, this.rows);
        for (int i = 0; i < transpose.rows; i++) {
            for (int j = 0; j < transpose.cols; j++) {
                transpose.setEntry(i, j, this.getEntry(j, i));
            }
        }
        return transpose;
    }

    /**
     * Adds q times row source to row target, in place, on the exact entries only; approx is left
     * as it was, so callers that care refresh it afterwards. Columns where q times the source
     * entry is zero are skipped and keep their current object.
     */
    public Matrix addRowMultiple(int target, int source, Fraction q) {
        for (int j = 0; j < this.cols; j++) {
            Fraction actualFactor = q.multiply(this.getEntry(source, j));
            if (!actualFactor.isZero()) {
                Fraction current = this.getEntry(target, j);
                Fraction sum;
                if (!current.isNaN() && !actualFactor.isNaN()) {
                    long denom = current.denominator;
                    long factorDenom = actualFactor.denominator;
                    // least common multiple of both denominators
                    long lcm = Math.abs(denom * factorDenom) / Fraction.gcd(denom, factorDenom);
                    // Divide first, then multiply, so each numerator is brought to the common
                    // denominator without forming denom * numerator.
                    long scaledNum = lcm / current.denominator * current.numerator;
                    long numSum = lcm / actualFactor.denominator * actualFactor.numerator + scaledNum;
                    sum = new Fraction(numSum, lcm);
                    sum.normalize();
                } else {
                    // If either operand is undefined, the result is stored as 1/0, so undefined
                    // spreads through the row.
                    sum = new Fraction(1L, 0L);
                }
                this.setEntry(target, j, sum);
            }
        }
        return this;
    }

    /**
     * Out-of-range indices are ignored silently rather than throwing; both indices must be valid
     * for anything to happen.
     */
    public Matrix swapRows(int row1, int row2) {
        if (row1 >= 0 && row1 < this.rows) {
            if (row2 >= 0 && row2 < this.rows) {
                for (int j = 0; j < this.cols; j++) {
                    // exchange the row as double and in rational format
                    double approxTemp = this.approx[row1][j];
                    this.approx[row1][j] = this.approx[row2][j];
                    this.approx[row2][j] = approxTemp;
                    Fraction entryTemp = this.entries[row1][j];
                    this.entries[row1][j] = this.entries[row2][j];
                    this.entries[row2][j] = entryTemp;
                }
            }
        }
        return this;
    }

    /**
     * Out-of-range rows are ignored. The exact and the double copies are scaled separately, so
     * they can drift apart by rounding.
     */
    public Matrix scaleRow(int i, Fraction factor) {
        if (i >= 0 && i < this.rows) {
            for (int j = 0; j < this.cols; j++) {
                this.entries[i][j] = this.entries[i][j].multiply(factor);
                this.approx[i][j] *= factor.toDouble();
            }
        }
        return this;
    }

    /**
     * Counts the nonzero rows and returns 0 unless every leading entry is 1 and every leading
     * entry lies left of the one in the next row. Zero rows reset lastPivot to -1, so a nonzero
     * row after a zero row is not checked against earlier pivots.
     */
    public int rank() {
        int res = 0;
        int lastPivot = -1;
        int pivot = -1;
        for (int i = 0; i < this.rows; i++) {
            pivot = -1;
            for (int j = 0; j < this.cols; j++) {
                if (this.entries[i][j].isNonZero()) {
                    // pivot value found, but if the pivot is not right
                    // of the last pivot, then the matrix
                    // is not in echelon form and the rank has no meaning.
                    pivot = j;
                    break;
                }
            }
            // The non-short-circuit & evaluates both sides, which makes no difference here because
            // both are plain comparisons.
            if (pivot <= lastPivot & pivot >= 0) {
                return 0;
            } else if (pivot >= 0) {
                // if the pivot is not equal to 1 the matrix is not in RREF
                if (!this.entries[i][pivot].isEqualTo(new Fraction("1"))) {
                    return 0;
                }
                res++;
            }
            lastPivot = pivot;
        }
        return res;
    }

    /**
     * Reduces a copy of the matrix to row-echelon form with unit pivots, eliminating
     * the entries below each pivot.
     *
     * @param pivotStrategy 1 selects the largest entry of a column as pivot element,
     *                      any other value selects the first nonzero entry.
     */
    public Matrix reducedRowEchelon(int pivotStrategy) {

        // Works on a copy; this matrix is never changed.
        Matrix result = new Matrix(this);

        int i = 0;
        int iPivot;
        // i is the next row still to receive a pivot; a column with no nonzero entry from row i
        // down leaves i unchanged.
        for (int j = 0; j < this.cols; j++) {
            iPivot = i;
            while (iPivot < this.rows) {
                if (result.getEntry(iPivot, j).isZero()) {
                    iPivot++;
                } else {
                    break;
                }
            }
            if (iPivot >= this.rows) {
                continue;
            }

            // look for the largest value of the current column, and choose as pivot element
            if (pivotStrategy == 1) {
                int maxIndex = iPivot;
                Fraction maxFrac = result.getEntry(maxIndex, j);
                // Starts at the first nonzero row and compares the nonzero entries by signed
                // value, so a zero entry is never taken as pivot.
                while (iPivot < this.rows) {
                    if (result.getEntry(iPivot, j).isNonZero() && result.getEntry(iPivot, j).isGreaterThan(maxFrac)) {
                        maxFrac = result.getEntry(iPivot, j);
                        maxIndex = iPivot;
                    }
                    iPivot++;
                }
                iPivot = maxIndex;
            }

            // pivot is in the wrong row, therefore swap the pivot row and current row
            if (iPivot != i) {
                result.swapRows(i, iPivot);
            }

            // norm the row such that the pivot element is one
            if (!result.getEntry(i, j).isEqualTo(new Fraction("1"))) {
                result.scaleRow(i, result.getEntry(i, j).reciprocal());
            }
            // set the pivot element exactly to one since it has been rescaled
            result.setEntry(i, j, new Fraction("1"));

            // in each row below pivot add adequate multiple
            // to reduce the current column value to zero.
            for (int k = i + 1; k < this.rows; k++) {
                if (result.getEntry(k, j).isNonZero()) {
                    result.addRowMultiple(k, i, result.getEntry(k, j).negate());
                }
                // Forces an exact zero under the pivot, whether or not a row operation was
                // applied.
                result.setEntry(k, j, new Fraction("0"));
            }

            i++;

            // Once every row holds a pivot, the remaining columns cannot get one.
            if (i >= this.rows) {
                break;
            }
        }

        // update the approx values from fraction result,
        // thereby avoiding rounding errors
        // from the many entries in rref
        for (int r = 0; r < this.rows; r++) {
            for (int c = 0; c < this.cols; c++) {
                result.setApprox(r, c, result.getEntry(r, c).toDouble());
            }

        }

        return result;
    }

    /**
     * Follows the same steps as reducedRowEchelon and logs each swap, rescale and row operation
     * with the matrix after it, using 1-based row and column numbers.
     */
    public String reducedRowEchelonSteps(int pivotStrategy) {

        Matrix result = new Matrix(this);
        StringBuilder res = new StringBuilder();

        int i = 0;
        int iPivot;
        for (int j = 0; j < this.cols; j++) {
            res.append("----------------------------\n");
            res.append("Handle column ").append(j + 1).append(":\n");
            iPivot = i;
            while (iPivot < this.rows) {
                if (!result.getEntry(iPivot, j).isNonZero()) {
                    iPivot++;
                } else {
                    break;
                }
            }


            if (iPivot < this.rows) {
                // look for the largest value of the current column, and choose as pivot element
                if (pivotStrategy == 1) {
                    int maxIndex = iPivot;
                    Fraction maxFrac = result.getEntry(maxIndex, j);
                    while (iPivot < this.rows) {
                        if (result.getEntry(iPivot, j).isNonZero() && result.getEntry(iPivot, j).isGreaterThan(maxFrac)) {
                            maxFrac = result.getEntry(iPivot, j);
                            maxIndex = iPivot;
                        }
                        iPivot++;
                    }
                    iPivot = maxIndex;
                }

                // pivot is in the wrong row, therefore swap the pivot row and current row
                if (iPivot != i) {
                    result.swapRows(i, iPivot);
                    res.append("- Swap Rows: ").append(i + 1).append(" <--> ").append(iPivot + 1).append("\n");
                    res.append(result.toString()).append("\n\n");
                }

                // norm the row such that the pivot element is one
                if (!result.getEntry(i, j).isEqualTo(new Fraction("1"))) {
                    res.append("- Rescale Row ").append(i + 1).append(" (dividing with ").append(result.getEntry(i, j)).append("):").append("\n");
                    result.scaleRow(i, result.getEntry(i, j).reciprocal());
                    res.append(result.toString()).append("\n\n");
                }
                // set the pivot element exactly to one since it has been rescaled
                result.setApprox(i, j, 1.0);

                // in each row below pivot add adequate multiple
                // to reduce the current column value to zero.
                for (int k = i + 1; k < this.rows; k++) {
                    if (result.getEntry(k, j).isNonZero()) {
                        res.append("- Apply Row transformation: "
                                + "R_").append(k + 1).append(" <-- ").append("R_").append(k + 1).append((result.getEntry(k, j).isNegative() ? " + " + result.getEntry(k, j).negate() : " - " + result.getEntry(k, j))).append("*R_" + (i + 1)).append(":\n");
                        result.addRowMultiple(k, i, result.getEntry(k, j).negate());
                        res.append(result.toString()).append("\n\n");
                    }
                    // Only the double is cleared; the exact entry holds whatever the row operation
                    // left.
                    result.setApprox(k, j, 0);
                }

                i++;
            }

            if (i >= this.rows) {
                break;
            }
        }

        // update the approx values from fraction result,
        // thereby avoiding rounding errors
        // from the many entries in the result
        for (int r = 0; r < this.rows; r++) {
            for (int c = 0; c < this.cols; c++) {
                result.setApprox(r, c, result.getEntry(r, c).toDouble());
            }

        }

        res.append("\n-------- Final Result -----------\n").append(result.toString());

        return res.toString();
    }

    /**
     * Despite its name, this clears entries both above and below each pivot, so the result is
     * fully reduced; nullSpace depends on that.
     */
    public Matrix rowEchelon(int pivotStrategy) {

        Matrix result = new Matrix(this);

        int i = 0;
        int iPivot;
        for (int j = 0; j < this.cols; j++) {
            iPivot = i;
            while (iPivot < this.rows) {
                if (result.getEntry(iPivot, j).isNonZero()) {
                    break;
                } else {
                    iPivot++;
                }
            }
            if (iPivot >= this.rows) {
                continue;
            }

            // look for the largest value of the current column, and choose as pivot element
            if (pivotStrategy == 1) {
                int maxIndex = iPivot;
                Fraction maxFrac = result.getEntry(maxIndex, j);
                while (iPivot < this.rows) {
                    if (result.getEntry(iPivot, j).isNonZero() && result.getEntry(iPivot, j).isGreaterThan(maxFrac)) {
                        maxFrac = result.getEntry(iPivot, j);
                        maxIndex = iPivot;
                    }
                    iPivot++;
                }
                iPivot = maxIndex;
            }

            // pivot is in the wrong row, therefore swap the pivot row and current row
            if (iPivot != i) {
                result.swapRows(i, iPivot);
            }

            // in row i, normalize this pivot such that it equals 1
            result.scaleRow(i, result.getEntry(i, j).reciprocal());
            result.setEntry(i, j, new Fraction("1"));

            // in each row above pivot add adequate multiple
            // in elementary notation: R_k <- R_k - A[k,j] * R_i
            for (int k = 0; k < i; k++) {
                // Runs for every row above the pivot, even where the entry is already zero;
                // addRowMultiple then skips every column.
                result.addRowMultiple(k, i, result.getEntry(k, j).negate());
                result.setEntry(k, j, new Fraction("0"));
            }

            // in each row below pivot add adequate multiple
            for (int k = i + 1; k < this.rows; k++) {
                result.addRowMultiple(k, i, result.getEntry(k, j).negate());
                result.setEntry(k, j, new Fraction("0"));
            }

            i++;

            if (i >= this.rows) {
                break;
            }
        }

        // update the approx values from fraction result,
        // thereby avoiding rounding errors
        // from the many entries in rref
        for (int r = 0; r < this.rows; r++) {
            for (int c = 0; c < this.cols; c++) {
                result.setApprox(r, c, result.getEntry(r, c).toDouble());
            }

        }

        return result;
    }

    /**
     * Step-by-step text version of rowEchelon, clearing above and below each pivot and printing
     * the matrix after each change.
     */
    public String rowEchelonSteps(int pivotStrategy) {

        Matrix result = new Matrix(this);
        StringBuilder res = new StringBuilder();


        int i = 0;
        int iPivot;
        for (int j = 0; j < this.cols; j++) {
            res.append("------------------\n");
            res.append("Handle column ").append(j + 1).append(":\n");
            iPivot = i;
            while (iPivot < this.rows) {
                if (result.getEntry(iPivot, j).isNonZero()) {
                    break;
                } else {
                    iPivot++;
                }
            }

            if (iPivot < this.rows) {
                // look for the largest value of the current column, and choose as pivot element
                if (pivotStrategy == 1) {
                    int maxIndex = iPivot;
                    Fraction maxFrac = result.getEntry(maxIndex, j);
                    while (iPivot < this.rows) {
                        if (result.getEntry(iPivot, j).isNonZero() && result.getEntry(iPivot, j).isGreaterThan(maxFrac)) {
                            maxFrac = result.getEntry(iPivot, j);
                            maxIndex = iPivot;
                        }
                        iPivot++;
                    }
                    iPivot = maxIndex;
                }

                // pivot is in the wrong row, therefore swap the pivot row and current row
                if (iPivot != i) {
                    res.append("- Swap Rows: ").append(i + 1).append(" <--> ").append(iPivot + 1).append("\n");
                    result.swapRows(i, iPivot);
                    res.append(result.toString()).append("\n\n");
                }

                // norm the row such that the pivot element is one
                if (!result.getEntry(i, j).isEqualTo(new Fraction("1"))) {
                    res.append("- Rescale Row ").append(i + 1).append(" (dividing with ").append(result.getEntry(i, j)).append("):").append("\n");
                    result.scaleRow(i, result.getEntry(i, j).reciprocal());
                    res.append(result.toString()).append("\n\n");
                }
                // set the pivot element exactly to one since it has been rescaled
                result.setApprox(i, j, 1.0);

                // in each row above pivot add adequate multiple
                // to reduce the current column value to zero.
                for (int k = 0; k < i; k++) {
                    if (result.getEntry(k, j).isNonZero()) {
                        res.append("- Apply Row transformation: "
                                + "R_").append(k + 1).append(" <-- ").append("R_").append(k + 1).append((result.getEntry(k, j).isNegative() ? " + " + result.getEntry(k, j).negate() : " - " + result.getEntry(k, j))).append("*R_").append(i + 1).append(":\n");
                        result.addRowMultiple(k, i, result.getEntry(k, j).negate());
                        res.append(result.toString()).append("\n\n");
                    }
                }

                // in each row below pivot add adequate multiple
                // to reduce the current column value to zero.
                for (int k = i + 1; k < this.rows; k++) {
                    if (result.getEntry(k, j).isNonZero()) {
                        res.append("- Apply Row transformation: "
                                + "R_").append(k + 1).append(" <-- ").append("R_").append(k + 1).append((result.getEntry(k, j).isNegative() ? " + " + result.getEntry(k, j).negate() : " - " + result.getEntry(k, j))).append("*R_").append(i + 1).append(":\n");
                        result.addRowMultiple(k, i, result.getEntry(k, j).negate());
                        res.append(result.toString()).append("\n\n");
                    }
                }

                i++;
            }

            if (i >= this.rows) {
                break;
            }
        }

        // update the approx values from fraction result,
        // thereby avoiding rounding errors
        // from the many entries in the result
        for (int r = 0; r < this.rows; r++) {
            for (int c = 0; c < this.cols; c++) {
                result.setApprox(r, c, result.getEntry(r, c).toDouble());
            }

        }

        res.append("\n-------- Final Result -----------\n").append(result.toString());

        return res.toString();
    }

    /**
     * Returns a matrix with one column per free variable, each column a basis vector of the
     * solutions of A x = 0. With no free column, a 0-by-0 matrix is returned.
     */
    public Matrix nullSpace(int pivotStrategy) {
        Matrix rref = this.rowEchelon(pivotStrategy);

        int[] pivots = new int[rref.rows];
        int[] indFree = new int[rref.cols];
        int iPivot = -1, iFree = 0;

        // Ermittle den Index der Spalte der Pivotelemente
        for (int j = 0; j < rref.cols; j++) {
            int i = 0;
            while (i < rref.rows) {
                if (!rref.getEntry(i, j).isNonZero()) {
                    i++;
                } else {
                    break;
                }
            }
            if (i >= rref.rows) {
                // Spalte hat nur Einträge gleich Null,
                // also ist sie eine freie Spalte
                indFree[iFree] = j;
                iFree++;
                continue;
            }
            if (!rref.getEntry(i, j).isEqualTo(new Fraction("1")) || i <= iPivot) {
                // Der erste Eintrag ungleich Null ist
                // keine Eins oder liegt nicht unterhalb
                // des letzten Pivotelements, also ist
                // die Spalte eine freie Spalte
                indFree[iFree] = j;
                iFree++;
                continue;
            }
            pivots[i] = j;
            iPivot = i;

        }

        Matrix ans;
        // ohne freie Spalten gibt es nur die triviale Lösung
        // des nullspace-Problems
        if (iFree > 0) {
            // Rows match the unknowns (columns of A); entries start at zero, so only pivot
            // variables and the free variable itself are set.
            ans = new Matrix(rref.cols, iFree);
            for (int c = 0; c < iFree; c++) {
                // Row i of the reduced matrix gives pivot variable pivots[i] = -entry times the
                // free variable. Example: row [1 2] gives x0 = -2, x1 = 1. A nonzero entry in a
                // row without a pivot would map to pivots[i] = 0.
                for (int i = 0; i < this.rows; i++) {
                    if (rref.getEntry(i, indFree[c]).isNonZero()) {
                        ans.setEntry(pivots[i], c, rref.getEntry(i, indFree[c]).negate());
                    }
                }
                ans.setEntry(indFree[c], c, new Fraction("1"));
            }
        } else {
            ans = new Matrix(0, 0);
        }

        return ans;

    }

    @Override
    public String toString() {
        // First pass measures the widest string in each column so the second pass can right-align
        // entries.
        String[][] strings = new String[this.rows][this.cols];
        int[] space = new int[this.cols];
        for (int j = 0; j < this.cols; j++) {
            space[j] = 0;

            for (int i = 0; i < this.rows; i++) {
                String rational = getEntry(i, j).toString();
                if (rational.length() > space[j]) {
                    space[j] = rational.length();
                }
                strings[i][j] = rational;
            }


        }

        StringBuilder res = new StringBuilder();
        for (int i = 0; i < this.rows; i++) {
            for (int j = 0; j < this.cols; j++) {
                String elem = strings[i][j];
                // Example: with column width 5 and entry "1/2", two padding spaces are inserted.
                // Every entry is followed by two spaces, and no newline ends the last row.
                char[] spaceArr = new char[space[j] - elem.length()];
                res.append(new String(spaceArr).replace('\0', ' ')).append(elem).append("" + "  ");
            }
            if (i != this.rows - 1) {
                res.append("\n");
            }
        }
        return res.toString();
    }
}
