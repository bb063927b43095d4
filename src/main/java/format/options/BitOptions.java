/*
 * Base for option sets kept as bits in one int, with each subclass giving the allowed mask and
 * optional combination checks. Values passed to the int constructor or applyOption fail with
 * FormatException code 103 when they use bits outside the mask or fail validate; setFlag changes
 * bits without these checks.
 */
package format.options;

import app.helpers.ViewUtils;
import format.FormatException;

public abstract class BitOptions
{
    public int bits;

    public BitOptions()
    {
        bits = 0;
    }

    public BitOptions(int i) throws FormatException
    {
        bits = 0;
        applyOption(i);
        applyOption(i);
        bits = i;
    }

    public abstract int getMask();

    // Rejects bits outside the mask, then lets subclasses validate combinations
    public final void applyOption(int i) throws FormatException
    {
        // With mask 0x1E00, i = 0x201 leaves j = 0x1, so the message names bit 0x1.
        int j = ~getMask() & i;
        if(j != 0)
            throw new FormatException(ViewUtils.startBuilder("The option bit(s) 0x").append(Integer.toHexString(j)).append(" are invalid!").toString(), 103);
        else
            validate(i);
    }

    public void validate(int i) throws FormatException
    {
    }

    public boolean isSet(int i)
    {
        // True when any of the given bits is set, not only when all of them are.
        return (i & bits) != 0;
    }

    public void setFlag(int i, boolean flag)
    {
        bits = !flag ? (~i) & bits : i | bits;
    }

    @Override
    public String toString()
    {
        return ViewUtils.startBuilder("0x").append(Integer.toHexString(bits)).toString();
    }

    @Override
    public boolean equals(Object obj)
    {
        return bits == ((BitOptions)obj).bits;
    }

    @Override
    public int hashCode()
    {
        return bits;
    }
}
