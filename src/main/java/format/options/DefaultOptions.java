/*
 * Option set with mask 61 that starts with bits 8 and 16 set (24), so isEnabled reports true until
 * bit 8 is cleared.
 */
package format.options;

public final class DefaultOptions extends BitOptions
{

    public DefaultOptions()
    {
        setFlag(24, true);
    }

    @Override
    public int getMask() {
        return 61;
    }

    public boolean isEnabled() {
        return isSet(8);
    }
}
