/*
 * Option set whose allowed bits are 7680 (0x1E00, that is 0x200 through 0x1000); it adds no
 * combination rules.
 */
package format.options;

import format.FormatException;

public final class FormatOptions extends BitOptions
{

    public FormatOptions()
    {
    }

    public FormatOptions(int i) throws FormatException
    {
        super(i);
    }

    @Override
    public int getMask() {
        return 7680;
    }
}
