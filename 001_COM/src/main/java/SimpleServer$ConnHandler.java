import java.io.InputStream;

/**
 * Class which extends a Thread and reads 10 bytes at a time
 * from the InputStream. This is pretty
 * inefficient but it should be good enough for examples.
 */
class ConnHandler extends Thread
{
    private final SimpleServer simpleServer;
    private InputStream instr;

    public ConnHandler( SimpleServer simpleServer, InputStream instr) {
	this.simpleServer = simpleServer;
	this.instr = instr;
    }

    public void run() {
	byte[] b = null;
	int ilen = -1;
	try {
	    b = new byte[10];
	    while(SimpleServer.getTotalRead() < SimpleServer.getTestReadCount()) {
		// May return fewer than 10 bytes; only the returned count is added.
		ilen = instr.read(b, 0, 10);
		if (ilen > 0) {
		    synchronized( SimpleServer.getWaitObject() ) {
			SimpleServer.setTotalRead(SimpleServer.getTotalRead() + ilen);
		    }
		} else if (SimpleServer.getTotalRead() < SimpleServer.getTestReadCount()) {
		    System.out.println("instr.read returned : " + ilen);
		    if (ilen < 0) {
			break;
		    }
		}
	    }
	} catch (Exception ex) {
	    ex.printStackTrace();
	}
    }
}
