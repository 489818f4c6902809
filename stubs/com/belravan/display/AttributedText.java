/* Stand-in for the pen platform: text made of parts that each may carry its own attributes. */
package com.belravan.display;

public class AttributedText
{
    private final String[] parts;
    
    public AttributedText(String[] parts)
    {
        this.parts = parts;
    }
    
    public int getCount()
    {
        return parts.length;
    }
    
    public String getText(int index)
    {
        return parts[index];
    }
}
