/*
 * Maps MatchRule ordinals to switch labels: AT_LEAST to 1, EXACT to 2, all others to 0. Each write
 * catches NoSuchFieldError, so a missing constant leaves only its own slot at 0.
 */
package camera;

import app.selector.MatchRule;

public abstract class CameraModeMapping {
    public static final int[] $SwitchMap$app$selector$MatchRule;

    static {
        int[] mapping = new int[MatchRule.values().length];
        try {
            mapping[MatchRule.AT_LEAST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MatchRule.EXACT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$selector$MatchRule = mapping;
    }
}
