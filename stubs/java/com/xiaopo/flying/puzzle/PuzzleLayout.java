package com.xiaopo.flying.puzzle;

import android.graphics.RectF;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the puzzle library's layout, which no registry serves: its pieces as fractions of
 * the square.
 */
public class PuzzleLayout {
    private final List<RectF> pieces;

    public PuzzleLayout(RectF... pieces) {
        this.pieces = Arrays.asList(pieces);
    }

    public List<RectF> getPieces() {
        return pieces;
    }
}
