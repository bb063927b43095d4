/*
 * Option set for object descriptions with mask 0xc0001ff2 and two combination rules checked in
 * validate; each accessor tests one bit or a pair of bits.
 */
package format.options;

import format.FormatException;

public final class ObjectOptions extends BitOptions
{
    
    public ObjectOptions()
    {
    }

    public ObjectOptions(int i) throws FormatException
    {
        super(i);
    }

    @Override
    public int getMask() {
        return 0xc0001ff2;
    }

    @Override
    public void validate(int i) throws FormatException
    {
        // Bits 0x100 and 0x200 may not both be set, and then value bit 2 may not join either one;
        // for example 0x302 fails the first rule and 0x102 the second.
        if((i & 0x100) > 0 && (i & 0x200) > 0)
            throw new FormatException("IsStruct and IsArray options are mutually exclusive", 103);
        if((i & 2) > 0 && (i & 0x300) > 0)
            throw new FormatException("Structs and arrays can't have \"value\" options", 103);
        else
            return;
    }

    public boolean isSigned() {
        return isSet(0x80000000);
    }

    public boolean isReadOnly() {
        return isSet(4096);
    }

    public boolean isNullable() {
        return isSet(2048);
    }

    public boolean isValue() {
        return isSet(2);
    }

    public boolean isPrimitive() {
        return isSet(256);
    }

    public boolean isStructOrArray() {
        return (bits & 0x300) > 0;
    }

    public boolean isHidden() {
        return isSet(512);
    }

    public boolean isPacked() {
        return isSet(64);
    }

    public void merge(ObjectOptions objectoptions) throws FormatException
    {
        if(objectoptions != null) {
            // The union is validated before it is stored, so a rejected merge leaves bits
            // unchanged; a null argument is ignored.
            int i = bits | objectoptions.bits;
            applyOption(i);
            bits = i;
        }
    }
}
