/*
 * Holds one shared constant, DEFAULT_INDEX, which is set to 0 in a static block.
 */
package unnamed;

public abstract class Constants2
{
	public final static int DEFAULT_INDEX;

	static 
	{
        DEFAULT_INDEX = 0;
    }

}
