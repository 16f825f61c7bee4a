package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * An implementation of [j8.a_2] that is backed by [ThreadLocalRandom].
 */
public class ThreadLocalRandomSource public constructor() : j8.a_2()
{
	override fun d (from: Int, until: Int): Int
	{
		// from is inclusive and until exclusive; throws when from is not below until.
		return ThreadLocalRandom.current().nextInt(from, until)
	}

	override fun e(): Random{
		return ThreadLocalRandom.current()
	}
}
