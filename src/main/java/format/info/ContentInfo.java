/*
 * Read-only description of a content kind: title, description and icon strings plus its
 * FormatOptions.
 */
package format.info;

import format.options.FormatOptions;

public interface ContentInfo
{

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getIcon();

    public abstract FormatOptions getOptions();
}
