/*
 * Gives access to CapeOptions; CapeLayer reads parallaxCapes through it.
 */
package cosmetics;

public interface OptionsHolder {
    CapeOptions getOptions();
}
