package elena.mininghelper.grotto;

/**
 * Implements Runnable, so an instance can be handed to a Thread or an executor.
 */
public class GrottoScanTask implements Runnable {

	@Override
	public void run() {
	}
	
}
