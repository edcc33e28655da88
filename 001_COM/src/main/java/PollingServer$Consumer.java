/**
 * Represents the Consumer thread. A consumer takes Object from the
 * Bounded Buffer and checks if it has read all the outstanding
 * requests.
 */
class Consumer extends Thread{

    private int threadNumber;
    private final PollingServer pollingServer;

    /**
     * Consumer constructor;
     * @param pollingServer PollingServer
     * @param threadNumber number of this consumer thread
     */
    public Consumer( PollingServer pollingServer, int threadNumber){
	this.pollingServer = pollingServer;
	this.threadNumber = threadNumber;
    }


    /**
     * run method of the Thread.
     * <p>
     * This method removes the Object from the bounded buffer and 
     * uses them to figure out the amount (count) of the number of data
     * required to be read.  Once the outstanding count drops to zero,
     * it notifies the wait object.
     * <p>
     */
    public void run() {

	int n=0;
	// Each read takes at most 10 bytes, so a counted n is 1..10.
	byte[] data = new byte[10];

	// Runs until the shared byte total reaches the test count; a -1 taken from the buffer ends it
	// early.
	while( PollingServer.getBytesReadTotal() < PollingServer.getTestReadCount()) {
	    try {
		int ans = ((Integer)PollingServer.getBuffer().take()).intValue();
		if(ans == -1) return; // -1 tells the consumer to stop
		// map the buffer value to the pipe to read from
		int pipeIndex = PollingServer.getPipeIndices()[ans];
		n = PollingServer.getWorkerPipes()[pipeIndex].read(data,0,10);
	    } catch (Exception ex) {
		System.out.println(ex.toString());
	    }

	    if(n>0){
		// Total and outstanding count change under the wait object's monitor, which notify()
		// requires; without it notify() throws IllegalMonitorStateException.
		synchronized (PollingServer.getWaitObject()) {
		    PollingServer.setBytesReadTotal(PollingServer.getBytesReadTotal() + n);
		    PollingServer.setOutstandingDataCount(PollingServer.getOutstandingDataCount() - 1);
		    // Testing <= 0 rather than == 0 still wakes the waiter if the count overshoots.
		    if( PollingServer.getOutstandingDataCount() <= 0) {
			PollingServer.getWaitObject().notify();
		    }
		}
	    }
	}
    }
}
