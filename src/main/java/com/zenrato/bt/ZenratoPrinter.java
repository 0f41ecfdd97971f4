/*
 * Drives a printer with an MSR reader over a Bluetooth RFCOMM socket. Callers build a job by
 * appending bytes to the dataBuff spool through saveSpool, controlCommand, the printBitmap
 * variants or printSpoolForTTF, then send it with printSpool, which writes it raw or, when
 * dataProtocol is set, wraps it in a framed, escaped and checksummed packet. BTConnection opens
 * the socket and starts two threads: RevThread copies incoming bytes into the serialQueue ring
 * buffer, and ParseThread drains that buffer every 100 ms through parseReceivedData. The parser
 * posts results to the internal handler, which forwards them to the Handler given by setHandle.
 * socketState guards every public operation, so BTConnection must succeed first, and the image and
 * text methods only spool: nothing reaches the printer until printSpool runs.
 */
package com.zenrato.bt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.UUID;

public class ZenratoPrinter{

	/*Zenrato Define*/
	private final static int SUCCESS					=  1;
	/**
	 * Return codes shared by the public methods; SUCCESS is 1 and every failure is negative, while
	 * the printBitmap methods return the literal 1 on success.
	 */
	private final static int FAIL						= -2;
	private final static int TIMEOUT					= -1;
	private final static int NOT_OPEN_THE_PORT			= -7;
	private final static int BUFFER_OVERFLOW			= -3;
	private final static int ALREADY_CONNECTED  		= -6;
	private final static int BLUETOOTH_NOT_ENABLE		= -8;
	private final static int DEVICE_NOT_BONDED			= -5;
	private final static int NOT_FOUND_IMAGE_FILE		= -4;
	private final static int DIFFERENT_IMAGE_SIZE		= -9;
	private final static int PRINTER_NO_RESPONSE		= -10;
	private final static int IMAGE_WIDTH_SIZE_IS_LESS_THAN_195			= -11;
	private final static int IMAGE_WIDTH_SIZE_IS_LESS_THAN_385			= -12;
	private final static int IMAGE_WIDTH_SIZE_IS_LESS_THAN_577			= -13;
	private final static int IMAGE_WIDTH_SIZE_IS_LESS_THAN_833			= -14;
	private final static int INCORRECT_PAPER_SIZE_OF_PRINTER 			= -15;
	private final static int FAIL_IMAGE_PROCESSING 						= -16;
	private final static int FAIL_CREATE_BMP 							= -17;
	
	/* Buffer */
	private static int BUFF_SIZE = 1000000;
	/**
	 * Spool of bytes waiting for printSpool; buffPos is the count of valid bytes, and each append
	 * checks it against the limit of the current mode.
	 */
	private byte[] dataBuff = new byte[BUFF_SIZE];
	/**
	 * Scratch area where printSpool assembles the bytes actually written, including the frame
	 * header, escapes and checksum.
	 */
	private byte[] workBuff = new byte[BUFF_SIZE];
	/**
	 * Static buffer holding the last MSR or DATA reply cut out of the receive queue; the parse
	 * thread writes it and the handler reads it later, when the DATA message is processed, so a
	 * newer reply can replace it before then.
	 */
	private static byte[] MSRDataBuff;
	private int buffPos = 0;
	/**
	 * Ring buffer filled by RevThread and drained by ParseThread; printSpool clears it before each
	 * write, so unread replies from earlier jobs are dropped.
	 */
	private serialQueue queueRead = new serialQueue();

	/* Serial Port Profile UUID */
	private static final UUID UUID_SPP = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
	private BluetoothAdapter   mBluetoothAdapter = null;
	private BluetoothDevice    btDevice;
	private BluetoothSocket    socket = null;
	private InputStream        inputStream = null;
	private OutputStream       outputStream = null; 
	ArrayAdapter<String>       mArrayAdapter;


	private ZenratoCardBuff zenratoCard     = new ZenratoCardBuff();
	private ZenratoImageConvertor zenratoImg = new ZenratoImageConvertor();	

	/**
	 * Application handler that receives the forwarded ACK, NACK, EOT, ETX, MSR_FAIL and DATA
	 * messages; while it is null the internal handler drops them.
	 */
	public Handler hosthandle = null;

	/**
	 * Set by the parse thread when a STATUS_RESPONSE frame arrives; BTConnection reads it after
	 * its status requests to decide whether the printer answered.
	 */
	private boolean btproflag = false;
	private boolean socketState = false;
	/**
	 * Loop flags of RevThread and ParseThread; cancel() clears them, and each thread ends at its
	 * next check of its flag.
	 */
	private boolean interrupt_r = false;
	private boolean interrupt_w = false;
	/**
	 * Chosen per connection: true wraps jobs in frames and limits each to 9999 bytes, false sends
	 * the spool raw.
	 */
	private boolean dataProtocol;

	/* Protocol Define*/
	private final static byte NACK	 					= 0x15;
	private final static byte ACK 						= 0x06;
	private final static byte ENQ 						= 0x05;
	private final static byte EOT 						= 0x04;
	private final static byte ETX 						= 0x03;
	private final static byte DATA  					= 0x44;
	private final static byte STATUS_RESPONSE 		    = 0x53;
	private final static byte STATUS_REQUEST 		    = 0x51;
	/**
	 * Frame delimiters; inside a framed payload these two values and 0x7D are escaped, so the
	 * receiver never mistakes data for a boundary.
	 */
	private final static byte FRAME_START	 	    = (byte)0xC0;
	private final static byte FRAME_END	 	    = (byte)0xC1;
	
	private final static byte MSR_FAIL 	    = 0x4D; /*MSR = M*/

	/*
	 *Writes buff to the Bluetooth socket.
	 *With the data protocol at most 9999 bytes are sent,
	 *otherwise large data is written in 100000 byte blocks.
	 */
	private int portWrite(byte[] buff,int nToWrite){
		int ucRet = SUCCESS;
	
		if(socketState == false)
			ucRet = NOT_OPEN_THE_PORT; 
			
		else{
			try{
				// In framed mode a request above 9999 bytes returns BUFFER_OVERFLOW and nothing is
				// written.
				if(dataProtocol){
					if(nToWrite > 9999)
						ucRet = BUFFER_OVERFLOW;

					else{
						outputStream = socket.getOutputStream();
						outputStream.write(buff,0,nToWrite);
						outputStream.flush();				
					}
				}
				else{
					// Raw mode splits writes above 9999 bytes into 100000-byte blocks followed by
					// the remainder; 250000 bytes gives two full blocks and one block of 50000.
					int quotient = nToWrite / 100000;	//몫
					int remainder = nToWrite % 100000;	//나머지

					outputStream = socket.getOutputStream();

					if(nToWrite > 9999){
						for(int i=0;i<quotient;i++){
							outputStream.write(buff,i*100000,100000);
						}
						outputStream.write(buff,quotient*100000,remainder);
						outputStream.flush();		
					}
					else{
						outputStream.write(buff,0,nToWrite);
						outputStream.flush();		
					}
				}

			}catch(IOException e){
				// Any IOException from the stream is reported as TIMEOUT, and bytes already
				// written are not taken back.
				ucRet = TIMEOUT;
			}
		}

		return ucRet;
	}

	/*
	 *Parses the bytes received from the printer
	 *and posts the results to the handler.
	 */
	private int parseReceivedData(){
		// Drains every byte queued so far and posts one message per recognized reply; ucRet is
		// never changed, so the result is always TIMEOUT, and ParseThread ignores it.
		int ucRet = TIMEOUT;
		byte[] ucTmp = new byte[1];

		if(socketState){
			try{
				while(true){
					if(queueRead.getByte(ucTmp) == false)
						break;

					// A 0x02 starts an MSR reply; the 3-second sleep lets the rest of the data
					// arrive before the queue size is used to size MSRDataBuff.
					if(ucTmp[0] == 0x02){ //MSR
						int j=0;
						Thread.sleep(3000);
						// check is the number of bytes still queued after the 0x02, minus one;
						// when it is below 2 the 0x02 is dropped and scanning resumes.
						int check = queueRead.getQueueSize()-1;
						if(check < 2)
							continue;
						MSRDataBuff = new byte[check];
					
						MSRDataBuff[j++] = ucTmp[0];	//save 0x02
						queueRead.getByte(ucTmp);
						
						// Only these five letters are accepted after 0x02; any other byte is
						// consumed and discarded together with the 0x02.
						if(ucTmp[0] == 'C' || ucTmp[0] == 'D' || ucTmp[0] == 'E' || ucTmp[0] == 'F' || ucTmp[0] == 'G'){ //only C,D,E,F,G may follow 0x02
							MSRDataBuff[j++] = ucTmp[0];	//save C
							for(int i=2;i<check;i++){
								queueRead.getByte(ucTmp);
								
								// Bytes are copied up to index check, and every 0x03 met posts a
								// DATA message carrying its index as arg1.
								if(ucTmp[0] != 0x03){
									MSRDataBuff[i] = ucTmp[0];
								}
								else{
									MSRDataBuff[i] = ucTmp[0];
									Message msg = Message.obtain(handler, DATA,i,0);
									handler.sendMessage(msg);
								}
							}
						}

					} /*end if msr*/
					else if(ucTmp[0] == 0x1B){ //MSR fail
						// The sequence 0x1B, 'M', 0x31 is the MSR failure reply; other bytes after
						// 0x1B are consumed and ignored.
						queueRead.getByte(ucTmp);
						if(ucTmp[0] == 'M'){
							queueRead.getByte(ucTmp);
							if(ucTmp[0] == 0x31){
								Message msg = Message.obtain(handler, MSR_FAIL);
								handler.sendMessage(msg);
							}
						}
					}
					else if(ucTmp[0] == (byte)0xC0){ //COMMAND
						// FRAME_START opens a printer reply; the 500 ms wait lets the rest of the
						// frame arrive before the type byte is read.
						Thread.sleep(500);
						queueRead.getByte(ucTmp);
						if(ucTmp[0] == DATA){
							// For a DATA reply the five bytes after the type are skipped, and the
							// queue contents, less five more bytes, are copied into MSRDataBuff up
							// to and including the first ETX, which posts a single DATA message.
							queueRead.skipByte(5);
							int qChk = queueRead.getQueueSize();
							MSRDataBuff = new byte[Math.max(qChk - 5, 0)];
							
							for(int i=0;i<MSRDataBuff.length;i++){
								queueRead.getByte(ucTmp);
								
								if(ucTmp[0] != 0x03){
									MSRDataBuff[i] = ucTmp[0];
								}
								else{
									MSRDataBuff[i] = ucTmp[0];
									Message msg = Message.obtain(handler, DATA);
									handler.sendMessage(msg);
									break;
								}
							}
						}
						else if(ucTmp[0] == NACK){
							Message msg = Message.obtain(handler, NACK,0,0,0);
							handler.sendMessage(msg);
						}
						else if(ucTmp[0] == EOT){
							Message msg = Message.obtain(handler, EOT,0,0,0);
							handler.sendMessage(msg);
						}
						else if(ucTmp[0] == ETX){
							Message msg = Message.obtain(handler, ETX,0,0,0);
							handler.sendMessage(msg);
						}
						else if(ucTmp[0] == STATUS_RESPONSE){
							// The status reply is not forwarded; it only sets the flag that
							// BTConnection waits for.
							btproflag = true;
						}
						else if(ucTmp[0] == ACK){
							Message msg = Message.obtain(handler, ACK,0,0,0);
							handler.sendMessage(msg);
						}
					}					
				}
			}catch(InterruptedException e){
				e.printStackTrace();
			
			}
			queueRead.getByte(ucTmp);
		}

		return ucRet;
	}

	/*
	 *Name: BTConnection()
	 *Parame: insecure socket, device address, data protocol
	 * 
	 *Connection of Bluetooth
	 */
		public int BTConnection(boolean insecure,final String address, boolean dataProtocol){

		// Stays TIMEOUT when the device has no Bluetooth adapter, because that branch sets no
		// other code.
		int ucRet		= TIMEOUT;

		btproflag       = false;
		socketState     = false;
		interrupt_r     = false;
		interrupt_w		= false;
		this.dataProtocol = dataProtocol;

		// An existing socket is reused without reconnecting: the state flags are restored and
		// ALREADY_CONNECTED is returned, with btproflag following the new dataProtocol value.
		if(socket!=null){
			ucRet = ALREADY_CONNECTED;
			socketState     = true;
			interrupt_r	 	= true;
			interrupt_w 	= true;
			if(dataProtocol)
				btproflag = true;
			else
				btproflag = false;
		}
		else{
			/* Phone has blue tooth device?*/
			mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			if (mBluetoothAdapter == null) {
				// Device does not support Bluetooth
				btproflag       = false;
				socketState     = false;
				interrupt_r     = false;
				interrupt_w     = false;
				socket = null;
			}


			else if(!mBluetoothAdapter.isEnabled()){
				// check bluetooth is enable?
				btproflag       = false;
				socketState     = false;
				interrupt_r     = false;
				interrupt_w     = false;
				socket = null;
				ucRet = BLUETOOTH_NOT_ENABLE;
			}


			else{			
				// getRemoteDevice needs a valid Bluetooth address string, and only an already
				// bonded device is accepted; pairing is not started here.
				btDevice = mBluetoothAdapter.getRemoteDevice(address);
				if(btDevice.getBondState() != BluetoothDevice.BOND_BONDED){
					// check bluetooth is not bonded
					btproflag       = false;
					socketState     = false;
					interrupt_r     = false;
					interrupt_w     = false;
					socket = null;
					ucRet = DEVICE_NOT_BONDED;
				}


				else{
					try{
						if(insecure){
							// Both branches use the standard Serial Port Profile UUID; insecure
							// selects an unauthenticated RFCOMM link, and connect() blocks until
							// the link is up or throws.
							socket = btDevice.createInsecureRfcommSocketToServiceRecord(UUID_SPP);
							socket.connect();
						}
						else{
							socket = btDevice.createRfcommSocketToServiceRecord(UUID_SPP);
							socket.connect();
						}
						// The flags must be true before the threads start, because each thread
						// loops only while its flag is set.
						socketState     = true;
						interrupt_r		= true;
						interrupt_w 	= true;

						// Receiver and parser start before the status request, so the reply can be
						// collected while this method sleeps.
						revTh = new RevThread();
						revTh.start();
						parseTh = new ParseThread(handler);
						parseTh.start();

						/*data protocol*/
						if(dataProtocol){
							// The status request frame is sent twice, 500 ms apart, which gives
							// the parse thread about one second to see STATUS_RESPONSE and set
							// btproflag.
							byte status[] = new byte[3];
							status[0] = FRAME_START;
							status[1] = STATUS_REQUEST;
							status[2] = FRAME_END;
							
							for(int i=0;i<2;i++){
								portWrite(status,status.length);
								try {
									Thread.sleep(500);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
							}
						}
					}
					catch(IOException e){
						
						try {
							btproflag       = false;
							socketState     = false;
							interrupt_r     = false;
							interrupt_w     = false;
							// On a connect failure the socket is closed and FAIL returned; the
							// threads were never started, because connect() threw first.
							socket.close();
							socket = null;
							return FAIL;
						} catch (IOException e1) {
							btproflag       = false;
							socketState     = false;
							interrupt_r     = false;
							interrupt_w     = false;
							socket = null;
							e1.printStackTrace();
						}
					}

					// In framed mode a printer that sent no status reply is treated as absent:
					// both threads are cancelled, the socket is closed and PRINTER_NO_RESPONSE is
					// returned.
					if(dataProtocol){
						if(btproflag)
							ucRet = SUCCESS;
						else{
							socketState     = false;
							revTh.cancel();
							parseTh.cancel();
							try {
								socket.close();
								socket = null;
								ucRet = PRINTER_NO_RESPONSE;
							} catch (Exception e) {
								e.printStackTrace();
								btproflag       = false;
								socketState     = false;
								interrupt_r     = false;
								interrupt_w     = false;
							}
						}
					}
					else{
						// Without the data protocol there is no handshake, so reaching here with
						// socketState true means SUCCESS.
						if(socketState == true)
							ucRet = SUCCESS;
						else{
							socketState     = false;
							btproflag		= false;
							revTh.cancel();
							parseTh.cancel();
							try {
								socket.close();
								socket = null;
								ucRet = FAIL;
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}
			}
		}
		return ucRet;
	}

	/**
	 * Clears both thread flags, then closes and drops the socket; the threads stop after their
	 * current pass, and ParseThread closes the socket again on exit if the field is still set.
	 * With no socket the flags are reset and FAIL is returned.
	 */
	public int BTDisConnection(){
		int ret1 = SUCCESS;
		if(socket != null){
			try {
				socketState = false;
				btproflag = false;
				revTh.cancel();
				parseTh.cancel();
				socket.close();
				socket = null;
			} catch (IOException e) {	
				// If the first close threw, close is tried again and the result is FAIL; the
				// finally block makes a last attempt if the field is still set.
				try{
					socket.close();
					socket = null;
				} catch(IOException e1){

				}
				ret1 = FAIL;
			}finally{
				try{
					if(socket != null){
						socket.close();
						socket = null;
					}
				} catch (IOException e){
				}
			}
		}
		else{
			socketState     = false;
			btproflag       = false;
			interrupt_r     = false;
			interrupt_w     = false;
			ret1 = FAIL;
		}

		return ret1;

	}	

	/**
	 * len is ignored and the whole array is filled with zeros, so callers that pass a shorter
	 * length still clear everything.
	 */
	public void zeroBytes(byte[] zerobuff,int len){
		Arrays.fill(zerobuff,(byte)0);
	}

	/**
	 * Discards the spooled job without sending it.
	 */
	public void clearSpool(){
		buffPos = 0;
		zeroBytes(dataBuff,BUFF_SIZE);
	}
	
	/**
	 * Appends raw bytes to the spool. The limit is 9999 bytes in framed mode, the largest value
	 * printSpool's four-digit length field can hold, and BUFF_SIZE otherwise; on overflow nothing
	 * is copied.
	 */
	public int controlCommand(byte[] cmds,int dataLength){
		int ret = -100;
		
		if(socketState == false)
			ret = NOT_OPEN_THE_PORT;
		else{
			if(((buffPos + dataLength) > (dataProtocol?9999:BUFF_SIZE)))
				return ret = BUFFER_OVERFLOW;
			else{
				System.arraycopy(cmds, 0, dataBuff, buffPos, dataLength);
				buffPos += dataLength;

				ret = SUCCESS;
			}
		}

		return ret;
	}

	/**
	 * In framed mode this sends a complete one-byte frame laid out as printSpool would build it:
	 * leading 0, FRAME_START, DATA, '1', length "0001", payload EOT, then checksum bytes EOT and 0
	 * (a single byte XORs only into the even slot), then FRAME_END. Raw mode sends a lone EOT.
	 */
	public void cardCancel(){
		if(dataProtocol){
			byte[] charCancelF = new byte[12];
			charCancelF[0] = 0;
			charCancelF[1] = FRAME_START;
			charCancelF[2] = DATA;
			charCancelF[3] = '1';
			charCancelF[4] = '0';
			charCancelF[5] = '0';
			charCancelF[6] = '0';
			charCancelF[7] = '1';
			charCancelF[8] = EOT;
			charCancelF[9] = EOT;
			charCancelF[10] = 0;
			charCancelF[11] = FRAME_END;
			portWrite(charCancelF,charCancelF.length);
		}
		else{
			byte[] cardCancel = {EOT};
			portWrite(cardCancel,cardCancel.length);
		}
	}

	/**
	 * Rebuilds the MSR fields from a raw reply. Bytes from index 5 onward are copied with every
	 * 0x1C separator dropped, stopping at the first ETX. The result is accepted only when its
	 * length is one of the fixed sizes below; it is then copied to worksBuff and its length
	 * returned. Any other length, including 0 when no ETX is found, gives FAIL.
	 */
	public int  extractCardData(byte[] ucRXBuff,byte[] worksBuff){
		int postion = 0;
		int ucRet = FAIL;

		if(socketState == false)
			return ucRet = NOT_OPEN_THE_PORT;
		else{
			int strsize = ucRXBuff.length;
			byte[] tempbuff = new byte[strsize];
			byte[] datbuff;
			int datasize = 0;

			// worksBuff is cleared first, so after FAIL it holds only zeros.
			zeroBytes(worksBuff,worksBuff.length);

			// Example: 5 header bytes followed by 'A', 0x1C, 'B', ETX give tempbuff "AB" and
			// datasize 2, which is then rejected as FAIL.
			for(int i=5;i<strsize;i++){
				if(ucRXBuff[i] == 0x1C){
					// field separator is skipped
				}
				else{
					if(ucRXBuff[i] == ETX){
						datasize = postion;
						break;
					}
					tempbuff[postion++] = ucRXBuff[i];	
				}
			}
			datbuff = new byte[datasize];

			for(int i=0;i<datasize;i++){
				datbuff[i] = tempbuff[i];
			}

			if(datasize == 76){
				for(int i=0;i<datasize;i++){
					worksBuff[i] = datbuff[i];
				}
				return ucRet = datasize;
			}
			else if(datasize == 37){
				for(int i=0;i<datasize;i++){
					worksBuff[i] = datbuff[i];
				}
				return ucRet = datasize;
			}
			else if(datasize == 104){
				for(int i=0;i<datasize;i++){
					worksBuff[i] = datbuff[i];
				}
				return ucRet = datasize;
			}
			else if(datasize == 113){ 
				for(int i=0;i<datasize;i++){
					worksBuff[i] = datbuff[i];
				}
				return ucRet = datasize;
			}
			
			else if(datasize == 180){
				for(int i=0;i<datasize;i++){
					worksBuff[i] = datbuff[i];
				}
				return ucRet = datasize;
			}
			else if(datasize == 141){
				for(int i=0;i<datasize;i++){
					worksBuff[i] = datbuff[i];
				}
				return ucRet = datasize;
			}
			else if(datasize == 217){
				for(int i=0;i<datasize;i++){
					worksBuff[i] = datbuff[i];
				}
				return ucRet = datasize;
			}
			else{
				return ucRet = FAIL;
			}
		}
	}

	/**
	 * Encodes data with the named charset and appends it after a six-byte prefix: 0x1D 0x21 with
	 * value, then 0x1B 0x45 with 1 or 0 from on_off. An unknown charset throws before anything is
	 * appended, and SUCCESS is still returned.
	 */
	public int saveSpool(String CharEncoding, String data, int value, boolean on_off){
		int ret1 = SUCCESS;

		if(socketState == false)
			return ret1 = NOT_OPEN_THE_PORT;
		else{	

			try {
				byte[] tmp = data.getBytes(CharEncoding);

				dataBuff[buffPos++] = 0x1D;
				dataBuff[buffPos++] = 0x21;
				dataBuff[buffPos++] = (byte)value;

				dataBuff[buffPos++] = 0x1B;
				dataBuff[buffPos++] = 0x45;
				if(on_off == true)
					dataBuff[buffPos++] = 0x01;
				else
					dataBuff[buffPos++] = 0x00;

				int strSize = tmp.length;

				// Only the text is checked against BUFF_SIZE; on overflow buffPos moves back over
				// the six prefix bytes, so the spool is left as it was.
				if((buffPos + strSize) > (BUFF_SIZE)){
					buffPos -= 6;
					return ret1 = BUFFER_OVERFLOW;
				}

				System.arraycopy(tmp, 0, dataBuff, buffPos, strSize);
				buffPos += strSize;

				return ret1 = SUCCESS;
			} catch (UnsupportedEncodingException e) {
			}
		}
		return ret1;
	}

	/**
	 * Sends the spool and empties it afterwards when on_off is true; with on_off false the job
	 * stays spooled and can be sent again. The receive queue is cleared before writing, which
	 * drops any unread reply.
	 */
	public int printSpool(boolean on_off){
		int ret = FAIL;
		int value = 0;
		
		zeroBytes(workBuff,workBuff.length);
		if(socketState == false)
			return ret = NOT_OPEN_THE_PORT;
		else{
			if(dataProtocol == false){
				int i;
				// Raw mode copies the spool unchanged into workBuff and writes buffPos bytes.
				for(i=0;i<buffPos;i++)
					workBuff[i + value] = dataBuff[i];				

				value += i;
				queueRead.queueClear();
				ret = portWrite(workBuff,value);
				if(on_off){				
					zeroBytes(dataBuff,value);
					buffPos = 0;				
				}		

				return ret;
			}
			else{
				if(buffPos > 9999)
					return ret = BUFFER_OVERFLOW;
				else{
					int cnt = 0,i1 = 0;
					byte[] checkSum = new byte[2];

					// Two XOR checksums over the unescaped spool: bytes at even offsets go into
					// checkSum[0] and bytes at odd offsets into checkSum[1]. For spool bytes 01 02
					// 03 both checksums are 02.
					for(cnt=0;cnt<buffPos;cnt++){
						if((cnt & 0x01) == 1)
							checkSum[1] ^= dataBuff[cnt];
						else
							checkSum[0] ^= dataBuff[cnt];
					}

					// Frame header: 0x00, FRAME_START, DATA, '1', then buffPos as four ASCII
					// digits, so a 12-byte spool gives "0012"; the length counts unescaped bytes.
					workBuff[value++] = 0x00;
					workBuff[value++] = FRAME_START;
					workBuff[value++] = DATA;
					workBuff[value++] = '1';

					String dataLength = String.format("%04d",buffPos);

					byte[] lengthBytes = dataLength.getBytes();

					workBuff[value++] = lengthBytes[0];
					workBuff[value++] = lengthBytes[1];
					workBuff[value++] = lengthBytes[2];
					workBuff[value++] = lengthBytes[3];

					// Each 0xC0, 0xC1 or 0x7D in the payload becomes 0x7D followed by the byte XOR
					// 0x20, so 0xC0 becomes 7D E0; value grows by one per escape, which shifts
					// every later byte right.
					for(i1=0;i1<buffPos;i1++){
						if(dataBuff[i1] == FRAME_START || dataBuff[i1] == FRAME_END || dataBuff[i1] == 0x7D){
							workBuff[i1+value] = 0x7D;
							value++;
							workBuff[i1+value] = (byte) (dataBuff[i1] ^ 0x20);
						}
						else
							workBuff[i1+value] = dataBuff[i1];
					}
					value += i1;

					// The checksum bytes are escaped the same way before FRAME_END closes the
					// frame.
					for(i1=0;i1<2;i1++){
						if(checkSum[i1] == FRAME_START || checkSum[i1] == FRAME_END || checkSum[i1] == 0x7D){
							workBuff[i1+value] = 0x7D;
							value++;
							workBuff[i1+value] = (byte) (checkSum[i1] ^ 0x20);
						}
						else
							workBuff[i1+value] = checkSum[i1];
					}
					value += i1;

					workBuff[value] = FRAME_END;
					value++;

					queueRead.queueClear();
					ret = portWrite(workBuff,value);
					if(on_off){				
						// zeroBytes clears all of dataBuff, whatever length is passed.
						zeroBytes(dataBuff,value);
						buffPos = 0;		
					}		
					
					return ret;
				}
			}
			
		}
	}

	/**
	 * Receiver loop: while interrupt_r holds, it polls available() and moves one byte at a time
	 * into queueRead, spinning without sleeping when no data is waiting or the socket is null. It
	 * stops early once the queue is full, and IOExceptions are swallowed, so a dropped link keeps
	 * it polling until cancel().
	 */
	class RevThread extends Thread{
		@Override
		public void run(){
			while(interrupt_r){
				if(socket == null)
					continue;
				try {
					int revCnt = 0;

					inputStream = socket.getInputStream();
					if(inputStream.available() <= 0)
						continue;

					revCnt = inputStream.read();

					if(BUFF_SIZE - queueRead.getQueueSize() > 1)
						queueRead.putByte((byte)revCnt);
					else
						break;
				}catch (IOException e) {
				};
			}
		}

		/**
		 * Only clears the flag; the loop sees the change at its next check.
		 */
		public void cancel(){
			interrupt_r = false;
		}
	}

	/**
	 * Calls parseReceivedData every 100 ms until interrupt_w is cleared, so a reply reaches the
	 * handler roughly 100 ms after it arrives, plus any sleeps inside the parser. The finally
	 * block clears the flag and closes the socket if the field is still set, so cancelling this
	 * thread also ends the connection.
	 */
	class ParseThread extends Thread{
		Handler handler = null;

		ParseThread(Handler handler){
			this.handler = handler;
		}

		@Override
		public void run(){
			try{
				do{
					parseReceivedData();                       

					Thread.sleep(100);
				}while(interrupt_w);
			}catch(InterruptedException e){
				// An interrupt restores the thread's interrupt status and falls through to the
				// cleanup below.
				Thread.currentThread().interrupt();
			} finally{
				try {
					interrupt_w = false;
					if(socket != null){
						socket.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		public void cancel(){
			interrupt_w = false;
		}
	}


	RevThread revTh;
	ParseThread parseTh;

	/**
	 * Ring buffer of BUFF_SIZE bytes: RevThread writes at qHead and the parser reads at qTail. One
	 * slot always stays empty so that equal indexes mean empty, which gives a capacity of
	 * BUFF_SIZE - 1.
	 */
	class serialQueue{
		private byte qBuff[];
		private int qHead = 0;
		private int qTail = 0;

		public serialQueue(){
			qBuff = new byte[BUFF_SIZE];
		}

		// queue 큐에 넣는다.		
		// 성공시 true, 큐가 가득차면 false 리턴 	
		public boolean putByte(byte ucData)
		{
			boolean ucRet = false;
			// The queue is full at BUFF_SIZE - 1 stored bytes; the new byte is then rejected and
			// false is returned.
			if(getQueueSize() == (BUFF_SIZE-1)){
				// queue 공간 없음
				ucRet = false;
			}
			else{
				qBuff[qHead++] = ucData;
				qHead %= BUFF_SIZE;
				ucRet = true;
			}

			return ucRet;
		}

		// queue 큐에서 꺼낸다.
		// 성공시 true, 실패시 false 	
		public boolean getByte(byte[] ucData)
		{
			boolean ucRet = false;
			if(getQueueSize() != 0){
				ucData[0] = qBuff[qTail++];
				qTail %= BUFF_SIZE;
				ucRet = true;
			}
			return ucRet;
		}

		public int getQueueSize(){

			// Adding BUFF_SIZE keeps the result non-negative after wraparound: head 5 and tail
			// 999998 give (5 - 999998 + 1000000) % 1000000 = 7.
			return (qHead - qTail + BUFF_SIZE) % BUFF_SIZE;
		}

		public boolean skipByte(int skip)
		{
			boolean ucRet = false;
			// Skipping is all or nothing: with fewer than skip bytes queued, nothing is removed.
			if(getQueueSize() < skip){
				// not enough data in queue
				ucRet = false;
			}
			else{
				qTail += skip;
				qTail %= BUFF_SIZE;
				ucRet = true;
			}

			return ucRet;
		}

		/**
		 * Resets both indexes, discarding unread bytes, and zeroes the storage.
		 */
		public void queueClear(){
			qTail = 0;
			qHead = 0;

			zeroBytes(qBuff,BUFF_SIZE);
		}
	}

	/**
	 * Sets the application handler that receives forwarded replies; it can be set before or after
	 * connecting.
	 */
	public void setHandle(Handler _handle){
		this.hosthandle = _handle;
	}

	/**
	 * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
	 * that constructs ZenratoPrinter, and that thread must have a Looper. It relays parser
	 * messages to hosthandle by their what code.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg){
			if(hosthandle != null){
				if(msg.what == DATA){
					// For DATA the payload is read from the static MSRDataBuff at handling time
					// and passed through zenratoCard.CardBuff; the result is sent as the message
					// obj.
					byte[] poserBffer = zenratoCard.CardBuff(MSRDataBuff);
					Message msg1 = Message.obtain(hosthandle, DATA,poserBffer);
					hosthandle.sendMessage(msg1);
				}
				else if(msg.what == MSR_FAIL){
					Message msg1 = Message.obtain(hosthandle, MSR_FAIL);
					hosthandle.sendMessage(msg1);
				}
				else if(msg.what == ETX){
					Message msg1 = Message.obtain(hosthandle, ETX);
					hosthandle.sendMessage(msg1);
				}
				else if(msg.what == EOT){
					Message msg1 = Message.obtain(hosthandle, EOT);
					hosthandle.sendMessage(msg1);
				}
				else if(msg.what == NACK){
					Message msg1 = Message.obtain(hosthandle, NACK);
					hosthandle.sendMessage(msg1);
				}
				else if(msg.what == STATUS_RESPONSE){
					Message msg1 = Message.obtain(hosthandle, STATUS_RESPONSE);
					hosthandle.sendMessage(msg1);
				}
				else if(msg.what == ACK){
					Message msg1 = Message.obtain(hosthandle, ACK);
					hosthandle.sendMessage(msg1);
				}
			}
		}

	};


	/*Image 2color*/
	public int printBitmap(String BMP_file)throws IOException{
		// Reads a 1-bit BMP file, converts it to top-down rows and appends raster commands to the
		// spool without sending anything. BitmapFactory supplies only the width and height; the
		// pixel bytes are read straight from the file.
		int ret = 1;
		
		if(socketState == false){
			ret = NOT_OPEN_THE_PORT;
		}
		else{		
			final byte[] ESC_L   = {0x1B,0x4C};
			final byte[] FF      = {0x1B,0x0C};
			final byte[] CAN     = {0x18};
			File bmpfile  = new File(BMP_file);

			if(bmpfile.exists()){
				Bitmap Image = BitmapFactory.decodeFile(BMP_file);
				int  imgwidth = Image.getWidth();
				int  imgheight = Image.getHeight();

				// Rows are padded to whole 32-bit words, as in the BMP format: a width of 203
				// gives bwppch 7 and byteperline 28.
				int  bwppch    = (imgwidth / 32) + (imgwidth % 32 == 0 ? 0 : 1);
				int  byteperline = bwppch * 4;


				DataInputStream mfile = new DataInputStream(new FileInputStream(bmpfile));
				int	      imgsize=0;
				imgsize = byteperline * imgheight;

				// In framed mode the raster alone must fit in 9999 bytes; at byteperline 48 that
				// allows at most 208 lines.
				if(dataProtocol){
					if(imgsize > 9999)
						return ret = BUFFER_OVERFLOW;
				}
				
				byte[] bmpbuff = new byte[imgsize];
				byte[] bmpdata = new byte[imgsize];

				zeroBytes(bmpbuff,bmpbuff.length);
				zeroBytes(bmpdata,bmpdata.length);
				
				boolean bmpBlack = false;
				// Offset 58 is the second palette entry of a 1-bit BMP with a 54-byte header. If
				// its three colour bytes are all 0xFF, set bits mean white, so every pixel byte is
				// inverted and set bits then mark the non-white pixels.
				mfile.skipBytes(58);
				byte[] bwData = new byte[3];
				// Only the state after the third byte counts, so bmpBlack ends true only when all
				// three bytes are 0xFF.
				for(int i=0;i<3;i++){
					bwData[i] = (byte)mfile.read();
					if(bwData[0] == (byte)0xFF && bwData[1] == (byte)0xFF && bwData[2] == (byte)0xFF)
						bmpBlack = true;
					else
						bmpBlack = false;
				}

				// Skipping the palette's reserved byte leaves the stream at offset 62, where the
				// pixel rows start.
				mfile.skipBytes(1);
				int value = 0;
				for(value=0;value<imgsize;value++){
					if(bmpBlack == true)				
						bmpbuff[value] = (byte)(mfile.read() ^ 0xFF);
					else
						bmpbuff[value] = (byte)mfile.read();
				}

				// BMP rows are stored bottom-up; reading row value from imgsize -
				// (value+1)*byteperline flips them, so the first line spooled is the top of the
				// image.
				if(imgwidth % 32 == 0){
					int i=0;
					for(value=0;value<imgheight;value++){
						for(i=0;i<byteperline;i++){
							bmpdata[i+(value*byteperline)] = bmpbuff[imgsize - ((value+1)*byteperline) + i];
						}
					}
				}
				else{
					// For widths not divisible by 32, the byte holding the last pixels is masked
					// and the padding bytes after it are zeroed. Width 203 keeps bytes 0-24 whole,
					// masks byte 25 with 0xE0 to keep its three pixels, and sets bytes 26 and 27
					// to 0, because a shift by 8 leaves nothing in a byte.
					for(value=0;value<imgheight;value++){
						for(int i=0;i<byteperline;i++){
							if(i < imgwidth / 8){
								bmpdata[i+(value*byteperline)] = bmpbuff[imgsize - ((value+1)*byteperline) + i];
							}
							else if(i == imgwidth / 8){
								bmpdata[i+(value*byteperline)] = (byte) (bmpbuff[imgsize - ((value+1)*byteperline) + i] & (0xFFFF<<(8 - (imgwidth % 8))));
							}
							else{
								bmpdata[i+(value*byteperline)] = (byte) (bmpbuff[imgsize - ((value+1)*byteperline) + i] << 8);
							}
						}
					}
				}

				// Images shorter than 256 lines go out as one block whose 5-byte header carries
				// byteperline and the line count, one byte each.
				if(imgheight < 256){
					byte[] Esc_X_4 = {0x1B, 0x58, 0x34, (byte)byteperline,(byte)imgheight};
					controlCommand(Esc_X_4,Esc_X_4.length);
					controlCommand(bmpdata,bmpdata.length);
					return ret = 1;
				}

				else{
					// Taller images are sent in 255-line bands of img_size_once bytes, each
					// preceded by CAN and a band header and followed by FF, and then the remaining
					// lines form a final band; 600 lines gives two full bands and a last band of
					// 90.
					int img_nega=0,img_quotient=0;
					int img_size_once=bwppch*255*4; 

					controlCommand(ESC_L,ESC_L.length);

					byte[] ESC_W = {0x1B, 0x57, 0, 0, 0, 0, 0x64, 0x03, (byte) 255, 0};
					controlCommand(ESC_W,ESC_W.length);

					for(img_quotient=0;img_quotient<(imgheight/255);img_quotient++){
						controlCommand(CAN,CAN.length);

						byte[] img_tmp = new byte[img_size_once];
						byte[] Esc_X_4_2 = new byte[5];
						Esc_X_4_2[0] = 0x1B;
						Esc_X_4_2[1] = 0x58;
						Esc_X_4_2[2] = 0x34;
						Esc_X_4_2[3] = (byte)byteperline;
						Esc_X_4_2[4] = (byte)255;


						System.arraycopy(bmpdata, img_size_once*img_quotient, img_tmp, 0, img_size_once);

						controlCommand(Esc_X_4_2,Esc_X_4_2.length);			
						controlCommand(img_tmp,img_tmp.length);
						controlCommand(FF,FF.length);
					}

					// remaining lines after the full 255-line blocks
					for(img_nega=0;img_nega<((imgheight)-(img_quotient*255));img_nega++)
					;

					// The empty loop above leaves img_nega equal to imgheight - 255 *
					// img_quotient, the line count of the last band, which goes into byte 8 of
					// ESC_W_2 and into the final band header.
					controlCommand(CAN,CAN.length);

					byte[] ESC_W_2 = new byte[10];
					ESC_W_2[0] = 0x1B;
					ESC_W_2[1] = 0x57;
					ESC_W_2[2] = 0;
					ESC_W_2[3] = 0;
					ESC_W_2[4] = 0;
					ESC_W_2[5] = 0;
					ESC_W_2[6] = 0x64;
					ESC_W_2[7] = 0x03;
					ESC_W_2[8] = (byte)img_nega;

					controlCommand(ESC_W_2,ESC_W_2.length);

					byte[] Esc_X_4_3 = new byte[5]; 

					Esc_X_4_3[0] = 0x1B;
					Esc_X_4_3[1] = 0x58;
					Esc_X_4_3[2] = 0x34;
					Esc_X_4_3[3] = (byte)byteperline;
					Esc_X_4_3[4] = (byte)img_nega;

					controlCommand(Esc_X_4_3,Esc_X_4_3.length);


					// The final copy takes everything after the full bands, so its length is
					// img_nega * byteperline.
					byte[] img_tmp2 = new byte[imgsize-(img_size_once*img_quotient)];			
					System.arraycopy(bmpdata, img_size_once*img_quotient, img_tmp2, 0, imgsize-(img_size_once*img_quotient));
					controlCommand(img_tmp2,img_tmp2.length);
					return ret = 1;
				}
			}
			else
				return ret = NOT_FOUND_IMAGE_FILE;

		}
		
		return ret;
	}

	/*Image 2color*/
	public int printBitmap(byte[] BMPbuff,int bmpLen){

		// Performs the same conversion as the file variant, but on a BMP already in memory with
		// its header parsed by hand. bmpLen must equal the file size stored in the header;
		// otherwise DIFFERENT_IMAGE_SIZE is returned and nothing is spooled.
		int ret = 1;
		
		if(socketState == false){
			ret = NOT_OPEN_THE_PORT;
		}
		else{

			final byte[] ESC_L   = {0x1B,0x4C};
			final byte[] FF      = {0x1B,0x0C};
			final byte[] CAN     = {0x18};
			int value = 0;
			
			int img1 = BMPbuff[5];
			int img2 = BMPbuff[4];
			int img3 = BMPbuff[3];
			int img4 = BMPbuff[2];

			/*process sign*/
			if(img1 < 0)
				img1 += 256;
			else if(img2 < 0)
				img2 += 256;
			else if(img3 < 0)
				img3 += 256;
			else if(img4 < 0)
				img4 += 256;

			// The header bytes are little-endian; each is moved into its own byte position, with
			// << 24 >>> n keeping only its low eight bits, and the four are OR-ed together. Bytes
			// 3E 02 00 00 give 0x23E = 574.
			img1 = img1 << 24;
			img2 = img2 << 24 >>> 8;
			img3 = img3 << 24 >>> 16;
			img4 = img4 << 24 >>> 24;

			int totalsize =  img1 | img2 | img3 | img4;	
			
			// In framed mode the whole BMP, header included, must not exceed 9999 bytes.
			if(dataProtocol){
				if(totalsize > 9999)
					return ret = BUFFER_OVERFLOW;
			}
			
			if(totalsize == bmpLen){
				
				/* get width */
				img1 = BMPbuff[21];
				// Width comes from header offset 18 and height from offset 22, both 4-byte
				// little-endian like the size at offset 2.
				img2 = BMPbuff[20];
				img3 = BMPbuff[19];
				img4 = BMPbuff[18];

				/*process sign*/
				if(img1 < 0)
					img1 += 256;
				else if(img2 < 0)
					img2 += 256;
				else if(img3 < 0)
					img3 += 256;
				else if(img4 < 0)
					img4 += 256;

				img1 = img1 << 24;
				img2 = img2 << 24 >>> 8;
				img3 = img3 << 24 >>> 16;
				img4 = img4 << 24 >>> 24;

				int imgwidth =  img1 | img2 | img3 | img4;		

				/* get height */
				img1 = BMPbuff[25];
				img2 = BMPbuff[24];
				img3 = BMPbuff[23];
				img4 = BMPbuff[22];

				/*process sign*/
				if(img1 < 0)
					img1 += 256;
				else if(img2 < 0)
					img2 += 256;
				else if(img3 < 0)
					img3 += 256;
				else if(img4 < 0)
					img4 += 256;

				img1 = img1 << 24;
				img2 = img2 << 24 >>> 8;
				img3 = img3 << 24 >>> 16;
				img4 = img4 << 24 >>> 24;

				int imgheight =  img1 | img2 | img3 | img4;

				int  bwppch    = (imgwidth / 32) + (imgwidth % 32 == 0 ? 0 : 1);
				int  byteperline = bwppch * 4;
				int	      imgsize=0;
				imgsize = byteperline * imgheight;

				byte[] bmpdata = new byte[imgsize];
				zeroBytes(bmpdata,imgsize);
				byte[] bmpbuff = new byte[imgsize];
				zeroBytes(bmpbuff,imgsize);

				boolean bmpBlack = false;
				byte[] bwData = new byte[3];
				for(int i=0;i<3;i++){
					// The palette check and pixel copy use the same fixed offsets as the file
					// variant: 58 for the colour bytes and 62 for the first pixel row.
					bwData[i] = BMPbuff[i+58];
					if(bwData[0] == (byte)0xFF && bwData[1] == (byte)0xFF && bwData[2] == (byte)0xFF)
						bmpBlack = true;
					else
						bmpBlack = false;
				}

				for(value=0;value<imgsize;value++){
					if(bmpBlack == true)				
						bmpbuff[value] = (byte)(BMPbuff[value+62] ^ 0xFF);
					else
						bmpbuff[value] = BMPbuff[value+62];
				}

				if(imgwidth % 32 == 0){
					int i=0;
					for(value=0;value<imgheight;value++){
						for(i=0;i<byteperline;i++){
							bmpdata[i+(value*byteperline)] = bmpbuff[imgsize - ((value+1)*byteperline) + i];
						}
					}
				}
				else{
					for(value=0;value<imgheight;value++){
						for(int i=0;i<byteperline;i++){
							if(i < imgwidth / 8){
								bmpdata[i+(value*byteperline)] = bmpbuff[imgsize - ((value+1)*byteperline) + i];
							}
							else if(i == imgwidth / 8){
								bmpdata[i+(value*byteperline)] = (byte)(bmpbuff[imgsize - ((value+1)*byteperline) + i] & (0xFFFF<<(8 - (imgwidth % 8))));
							}
							else{
								bmpdata[i+(value*byteperline)] = (byte) (bmpbuff[imgsize - ((value+1)*byteperline) + i] << 8);
							}
						}
					}
				}

				// Here the short-image path also spools an ESC_W command with the line count in
				// byte 8 before the raster header.
				if(imgheight < 256){
					byte[] ESC_W = new byte[10];
					ESC_W[0] = 0x1B;
					ESC_W[1] = 0x57;
					ESC_W[2] = 0;
					ESC_W[3] = 0;
					ESC_W[4] = 0;
					ESC_W[5] = 0;
					ESC_W[6] = 0x64;
					ESC_W[7] = 0x03;
					ESC_W[8] = (byte)imgheight;
					controlCommand(ESC_W,ESC_W.length);

					
					byte[] Esc_X_4 = {0x1B, 0x58, 0x34, (byte)byteperline, (byte)imgheight};
					controlCommand(Esc_X_4,Esc_X_4.length);
					controlCommand(bmpdata,bmpdata.length);
					return ret = 1;
				}

				else{
					int img_quotient=0;
					int img_size_once=0;

					// Both branches equal byteperline * 255, the size of one 255-line band.
					if(imgwidth % 32 == 0){
						img_size_once = 255*4*(imgwidth/32);			
					}
					else{
						img_size_once=255*4*((imgwidth/32)+1);
					}

					controlCommand(ESC_L,ESC_L.length);

					byte[] ESC_W = new byte[10];
					ESC_W[0] = 0x1B;
					ESC_W[1] = 0x57;
					ESC_W[2] = 0;
					ESC_W[3] = 0;
					ESC_W[4] = 0;
					ESC_W[5] = 0;
					ESC_W[6] = 0x64;
					ESC_W[7] = 0x03;
					ESC_W[8] = (byte)255;
					controlCommand(ESC_W,ESC_W.length);
							
					for(img_quotient=0;img_quotient<(imgheight/255);img_quotient++){
						controlCommand(CAN,CAN.length);
						byte[] img_tmp = new byte[img_size_once];
						System.arraycopy(bmpdata, img_size_once*img_quotient, img_tmp, 0, img_size_once);
						byte[] Esc_X4 = {0x1B, 0x58, 0x34, (byte)byteperline, (byte)255};

						controlCommand(Esc_X4,Esc_X4.length);

						controlCommand(img_tmp,img_tmp.length);
						controlCommand(FF,FF.length);
					}

					controlCommand(CAN,CAN.length);
					byte[] ESC_W2 = new byte[10];
					ESC_W2[0] = 0x1B;
					ESC_W2[1] = 0x57;
					ESC_W2[2] = 0;
					ESC_W2[3] = 0;
					ESC_W2[4] = 0;
					ESC_W2[5] = 0;
					ESC_W2[6] = 0x64;
					ESC_W2[7] = 0x03;
					// The last band's line count is imgheight - 255 * img_quotient; 300 lines
					// leaves 45.
					ESC_W2[8] = (byte)(imgheight-(255*img_quotient));
					controlCommand(ESC_W2,ESC_W2.length);

					byte[] Esc_X4 = {0x1B, 0x58, 0x34, (byte)byteperline, (byte)(imgheight-(255*img_quotient))};
					controlCommand(Esc_X4,Esc_X4.length);

					byte[] img_tmp2 = new byte[imgsize-(img_size_once*img_quotient)];			
					System.arraycopy(bmpdata, img_size_once*img_quotient, img_tmp2, 0, imgsize-(img_size_once*img_quotient));

					controlCommand(img_tmp2,img_tmp2.length);
					return ret = 1;
				}
			}
			else
				return ret = DIFFERENT_IMAGE_SIZE;

		}
		return ret;
	}

	/*Image 2color*/
	public int printBitmap(String BMP_file,int xL,int xH,int yL,int yH)throws IOException{
		// File variant that also places the image: xL, xH, yL and yH go unchanged into bytes 2 to
		// 5 of the ESC_W commands. ESC_L is spooled before the file check, so a missing file
		// leaves it in the spool.
		int ret = 1;
		
		if(socketState == false){
			ret = NOT_OPEN_THE_PORT;
		}
		else{		
			final byte[] ESC_L   = {0x1B,0x4C};
			final byte[] FF      = {0x1B,0x0C};
			final byte[] CAN     = {0x18};
			controlCommand(ESC_L,ESC_L.length);
			File bmpfile  = new File(BMP_file);

			if(bmpfile.exists()){
				Bitmap Image = BitmapFactory.decodeFile(BMP_file);
				int  imgwidth = Image.getWidth();
				int  imgheight = Image.getHeight();
								
				int  bwppch    = (imgwidth / 32) + (imgwidth % 32 == 0 ? 0 : 1);
				int  byteperline = bwppch * 4;

				DataInputStream mfile = new DataInputStream(new FileInputStream(bmpfile));

				int	      imgsize = byteperline * imgheight;

				if(dataProtocol){
					if(imgsize > 9999)
						return ret = BUFFER_OVERFLOW;
				}
				
				byte[] bmpbuff = new byte[imgsize];
				byte[] bmpdata = new byte[imgsize];

				zeroBytes(bmpbuff,bmpbuff.length);
				zeroBytes(bmpdata,bmpdata.length);
								
				boolean bmpBlack = false;
				mfile.skipBytes(58);
				byte[] bwData = new byte[3];
				for(int i=0;i<3;i++){
					bwData[i] = (byte)mfile.read();
					if(bwData[0] == (byte)0xFF && bwData[1] == (byte)0xFF && bwData[2] == (byte)0xFF)
						bmpBlack = true;
					else
						bmpBlack = false;
				}

				mfile.skipBytes(1);
				int value = 0;
				for(value=0;value<imgsize;value++){
					if(bmpBlack)				
						bmpbuff[value] = (byte)(mfile.read() ^ 0xFF);
					else
						bmpbuff[value] = (byte)mfile.read();
				}
				
				if(imgwidth % 32 == 0){
					int i=0;
					for(value=0;value<imgheight;value++){
						for(i=0;i<byteperline;i++){
							bmpdata[i+(value*byteperline)] = bmpbuff[imgsize - ((value+1)*byteperline) + i];
						}
					}
				}
				else{
					for(value=0;value<imgheight;value++){
						for(int i=0;i<byteperline;i++){
							if(i < imgwidth / 8){
								bmpdata[i+(value*byteperline)] = bmpbuff[imgsize - ((value+1)*byteperline) + i];
							}
							else if(i == imgwidth / 8){
								bmpdata[i+(value*byteperline)] = (byte) (bmpbuff[imgsize - ((value+1)*byteperline) + i] & (0xFFFF<<(8 - (imgwidth % 8))));
							}
							else{
								bmpdata[i+(value*byteperline)] = (byte) (bmpbuff[imgsize - ((value+1)*byteperline) + i] << 8);
							}
						}
					}
				}

				if(imgheight < 256){
					byte[] ESC_W = new byte[10];
					ESC_W[0] = 0x1B;
					ESC_W[1] = 0x57;
					ESC_W[2] = (byte)xL;
					ESC_W[3] = (byte)xH;
					ESC_W[4] = (byte)yL;
					ESC_W[5] = (byte)yH;
					ESC_W[6] = 0x64;
					ESC_W[7] = 0x03;
					ESC_W[8] = (byte)imgheight;
					controlCommand(ESC_W,ESC_W.length);

					byte[] Esc_X4 = {0x1B, 0x58, 0x34, (byte)byteperline, (byte)imgheight};
					controlCommand(Esc_X4,Esc_X4.length);
					controlCommand(bmpdata,bmpdata.length);

					return ret = 1;
				}

				else{
					int img_quotient=0;
					// 1020 is 255 * 4, so img_size_once again equals byteperline * 255.
					int img_size_once = (imgwidth/32+1)*1020; 

					if(imgwidth % 32 == 0)
						img_size_once=imgwidth/32*1020;

					for(img_quotient=0;img_quotient<(imgheight/255);img_quotient++){
						// Only the first band carries yL and yH; later bands and the last one send
						// 0 in bytes 4 and 5.
						if(img_quotient == 0){
							byte[] ESC_W = new byte[10];
							ESC_W[0] = 0x1B;
							ESC_W[1] = 0x57;
							ESC_W[2] = (byte)xL;
							ESC_W[3] = (byte)xH;
							ESC_W[4] = (byte)yL;
							ESC_W[5] = (byte)yH;
							ESC_W[6] = 0x64;
							ESC_W[7] = 0x03;
							ESC_W[8] = (byte)255;

							controlCommand(ESC_W,ESC_W.length);
						}
						else{
							byte[] ESC_W = new byte[10];
							ESC_W[0] = 0x1B;
							ESC_W[1] = 0x57;
							ESC_W[2] = (byte)xL;
							ESC_W[3] = (byte)xH;
							ESC_W[4] = 0;
							ESC_W[5] = 0;
							ESC_W[6] = 0x64;
							ESC_W[7] = 0x03;
							ESC_W[8] = (byte)255;

							controlCommand(ESC_W,ESC_W.length);
						}
						
						controlCommand(CAN,CAN.length);

						byte[] img_tmp = new byte[img_size_once];
						System.arraycopy(bmpdata, img_size_once*img_quotient, img_tmp, 0, img_size_once);

						byte[] Esc_X4 = {0x1B, 0x58, 0x34, (byte)byteperline, (byte)255};

						controlCommand(Esc_X4,Esc_X4.length);
						controlCommand(img_tmp,img_tmp.length);
						controlCommand(FF,FF.length);
						
					}

					controlCommand(CAN,CAN.length);
					byte[] ESC_W = new byte[10];
					ESC_W[0] = 0x1B;
					ESC_W[1] = 0x57;				
					ESC_W[2] = (byte)xL;
					ESC_W[3] = (byte)xH;
					ESC_W[4] = 0;
					ESC_W[5] = 0;
					ESC_W[6] = 0x64;
					ESC_W[7] = 0x03;
					ESC_W[8] = (byte)(imgheight-(255*img_quotient));
					controlCommand(ESC_W,ESC_W.length);
							
					controlCommand(CAN,CAN.length);

					byte[] Esc_X4 = {0x1B, 0x58, 0x34, (byte)byteperline,(byte) (imgheight-(255*img_quotient))};
					controlCommand(Esc_X4,Esc_X4.length);

					byte[] img_tmp2 = new byte[imgsize-(img_size_once*img_quotient)];			
					System.arraycopy(bmpdata, img_size_once*img_quotient, img_tmp2, 0, imgsize-(img_size_once*img_quotient));
					controlCommand(img_tmp2,img_tmp2.length);
					return ret = 1;
				}
			}
			
			else
				return ret = NOT_FOUND_IMAGE_FILE;

		}
		return ret;
	}

	/*Image 2color*/
	public int printBitmap(byte[] BMPbuff,int bmpLen,int xL,int xH,int yL,int yH){
		// In-memory variant with placement: it combines the header parsing of printBitmap(byte[],
		// int) with the band layout of the positioned file variant, and spools ESC_L before the
		// size check.
		int ret = 1;
		
		if(socketState == false){
			ret = NOT_OPEN_THE_PORT;
		}
		else{

			final byte[] ESC_L   = {0x1B,0x4C};
			final byte[] FF      = {0x1B,0x0C};
			final byte[] CAN     = {0x18};
			controlCommand(ESC_L,ESC_L.length);

			int value = 0;
			int img1 = BMPbuff[5];
			int img2 = BMPbuff[4];
			int img3 = BMPbuff[3];
			int img4 = BMPbuff[2];

			/*process sign*/
			if(img1 < 0)
				img1 += 256;
			else if(img2 < 0)
				img2 += 256;
			else if(img3 < 0)
				img3 += 256;
			else if(img4 < 0)
				img4 += 256;

			img1 = img1 << 24;
			img2 = img2 << 24 >>> 8;
			img3 = img3 << 24 >>> 16;
			img4 = img4 << 24 >>> 24;

			int totalsize =  img1 | img2 | img3 | img4;	
			
			if(dataProtocol){
				if(totalsize > 9999)
					return ret = BUFFER_OVERFLOW;
			}
			
			if(totalsize == bmpLen){
				
				/* get width */
				img1 = BMPbuff[21];
				img2 = BMPbuff[20];
				img3 = BMPbuff[19];
				img4 = BMPbuff[18];

				/*process sign*/
				if(img1 < 0)
					img1 += 256;
				else if(img2 < 0)
					img2 += 256;
				else if(img3 < 0)
					img3 += 256;
				else if(img4 < 0)
					img4 += 256;

				img1 = img1 << 24;
				img2 = img2 << 24 >>> 8;
				img3 = img3 << 24 >>> 16;
				img4 = img4 << 24 >>> 24;

				int imgwidth =  img1 | img2 | img3 | img4;		

				/* get height */
				img1 = BMPbuff[25];
				img2 = BMPbuff[24];
				img3 = BMPbuff[23];
				img4 = BMPbuff[22];

				/*process sign*/
				if(img1 < 0)
					img1 += 256;
				else if(img2 < 0)
					img2 += 256;
				else if(img3 < 0)
					img3 += 256;
				else if(img4 < 0)
					img4 += 256;

				img1 = img1 << 24;
				img2 = img2 << 24 >>> 8;
				img3 = img3 << 24 >>> 16;
				img4 = img4 << 24 >>> 24;

				int imgheight =  img1 | img2 | img3 | img4;

				int  bwppch    = (imgwidth / 32) + (imgwidth % 32 == 0 ? 0 : 1);
				int  byteperline = bwppch * 4;
				int	      imgsize=0;
				imgsize = byteperline * imgheight;

				byte[] bmpdata = new byte[imgsize];
				zeroBytes(bmpdata,imgsize);
				byte[] bmpbuff = new byte[imgsize];
				zeroBytes(bmpbuff,imgsize);

				boolean bmpBlack = false;
				byte[] bwData = new byte[3];
				for(int i=0;i<3;i++){
					bwData[i] = BMPbuff[i+58];
					if(bwData[0] == (byte)0xFF && bwData[1] == (byte)0xFF && bwData[2] == (byte)0xFF)
						bmpBlack = true;
					else
						bmpBlack = false;
				}

				for(value=0;value<imgsize;value++){
					if(bmpBlack == true)				
						bmpbuff[value] = (byte)(BMPbuff[value+62] ^ 0xFF);
					else
						bmpbuff[value] = BMPbuff[value+62];
				}

				if(imgwidth % 32 == 0){
					int i=0;
					for(value=0;value<imgheight;value++){
						for(i=0;i<byteperline;i++){
							bmpdata[i+(value*byteperline)] = bmpbuff[imgsize - ((value+1)*byteperline) + i];
						}
					}
				}
				else{
					for(value=0;value<imgheight;value++){
						for(int i=0;i<byteperline;i++){
							if(i < imgwidth / 8){
								bmpdata[i+(value*byteperline)] = bmpbuff[imgsize - ((value+1)*byteperline) + i];
							}
							else if(i == imgwidth / 8){
								bmpdata[i+(value*byteperline)] = (byte)(bmpbuff[imgsize - ((value+1)*byteperline) + i] & (0xFFFF<<(8 - (imgwidth % 8))));
							}
							else{
								bmpdata[i+(value*byteperline)] = (byte) (bmpbuff[imgsize - ((value+1)*byteperline) + i] << 8);
							}
						}
					}
				}

				if(imgheight < 256){
					byte[] ESC_W = new byte[10];
					ESC_W[0] = 0x1B;
					ESC_W[1] = 0x57;
					ESC_W[2] = (byte)xL;
					ESC_W[3] = (byte)xH;
					ESC_W[4] = (byte)yL;
					ESC_W[5] = (byte)yH;
					ESC_W[6] = 0x64;
					ESC_W[7] = 0x03;
					ESC_W[8] = (byte)imgheight;
					controlCommand(ESC_W,ESC_W.length);

					
					byte[] Esc_X_4 = {0x1B, 0x58, 0x34, (byte)byteperline, (byte)imgheight};
					controlCommand(Esc_X_4,Esc_X_4.length);
					controlCommand(bmpdata,bmpdata.length);
					return ret = 1;
				}

				else{
					int img_quotient=0;
					int img_size_once=0;

					if(imgwidth % 32 == 0){
						img_size_once = 255*4*(imgwidth/32);			
					}
					else{
						img_size_once=255*4*((imgwidth/32)+1);
					}
							
					for(img_quotient=0;img_quotient<(imgheight/255);img_quotient++){
						if(img_quotient == 0){
							byte[] ESC_W = new byte[10];
							ESC_W[0] = 0x1B;
							ESC_W[1] = 0x57;
							ESC_W[2] = (byte)xL;
							ESC_W[3] = (byte)xH;
							ESC_W[4] = (byte)yL;
							ESC_W[5] = (byte)yH;
							ESC_W[6] = 0x64;
							ESC_W[7] = 0x03;
							ESC_W[8] = (byte)255;

							controlCommand(ESC_W,ESC_W.length);
						}
						else{
							byte[] ESC_W = new byte[10];
							ESC_W[0] = 0x1B;
							ESC_W[1] = 0x57;
							ESC_W[2] = (byte)xL;
							ESC_W[3] = (byte)xH;
							ESC_W[4] = 0;
							ESC_W[5] = 0;
							ESC_W[6] = 0x64;
							ESC_W[7] = 0x03;
							ESC_W[8] = (byte)255;

							controlCommand(ESC_W,ESC_W.length);
						}
						
						controlCommand(CAN,CAN.length);

						byte[] img_tmp = new byte[img_size_once];
						System.arraycopy(bmpdata, img_size_once*img_quotient, img_tmp, 0, img_size_once);

						byte[] Esc_X4 = {0x1B, 0x58, 0x34, (byte)byteperline, (byte)255};

						controlCommand(Esc_X4,Esc_X4.length);
						controlCommand(img_tmp,img_tmp.length);
						controlCommand(FF,FF.length);
						
					}

					controlCommand(CAN,CAN.length);
					byte[] ESC_W = new byte[10];
					ESC_W[0] = 0x1B;
					ESC_W[1] = 0x57;				
					ESC_W[2] = (byte)xL;
					ESC_W[3] = (byte)xH;
					ESC_W[4] = 0;
					ESC_W[5] = 0;
					ESC_W[6] = 0x64;
					ESC_W[7] = 0x03;
					// The last band holds the lines left after the full bands, and the copy below
					// takes imgsize minus the bytes already sent.
					ESC_W[8] = (byte)(imgheight-(255*img_quotient));
					controlCommand(ESC_W,ESC_W.length);

					byte[] Esc_X4 = {0x1B, 0x58, 0x34, (byte)byteperline,(byte) (imgheight-(255*img_quotient))};
					controlCommand(Esc_X4,Esc_X4.length);

					byte[] img_tmp2 = new byte[imgsize-(img_size_once*img_quotient)];			
					System.arraycopy(bmpdata, img_size_once*img_quotient, img_tmp2, 0, imgsize-(img_size_once*img_quotient));
					controlCommand(img_tmp2,img_tmp2.length);
					return ret = 1;
				}
			}
			else
				return ret = DIFFERENT_IMAGE_SIZE;

		}
		return ret;
	}

	/*TTF text*/
	public int printSpoolForTTF(String str,int nWidthAdjustmentUnit,int nHeightAdjustmentUnit){
		// Spools a 5-byte header carrying the width and height units, each truncated to one byte,
		// then the text at two bytes per char, then the terminator 0, 0, 0x0A.
		int ret = 1;
		
		if(socketState == false)
			ret = NOT_OPEN_THE_PORT;
		else{
			final byte[] ESC_g = new byte[5];
			ESC_g[0] = 0x1B; 
			ESC_g[1] = 0x67;
			ESC_g[2] = 0x55;
			final byte[] ESC_g_end = new byte[3];			
			ESC_g_end[0] = 0;
			ESC_g_end[1] = 0;
			ESC_g_end[2] = 0x0A;

			ESC_g[3] = (byte)nWidthAdjustmentUnit;
			ESC_g[4] = (byte)nHeightAdjustmentUnit;

			StringBuffer strbuff = new StringBuffer();
			byte[] tmp = new byte[str.length() * 2];
			
			// When codePointAt(i) runs, strbuff holds only chars 0 to i, so each char is read
			// alone and stored high byte first: 'A' (0x0041) becomes 00 41.
			for(int i=0;i<str.length();i++){
				strbuff.append(str.charAt(i));
				tmp[i*2] = (byte) (strbuff.codePointAt(i) >>> 8);
				tmp[i*2 + 1] = (byte) (strbuff.codePointAt(i));
			}

			controlCommand(ESC_g,ESC_g.length);
			controlCommand(tmp,tmp.length);
			controlCommand(ESC_g_end,ESC_g_end.length);

			ret = 1;
		}
		
		return ret;
	}
	
	/*ENQ check*/	
	public void printerResponse(){
		// Sends the ENQ frame and waits 500 ms; any reply arrives asynchronously through the
		// parser and handler, not through this method.
		byte[] ENQFrame = {FRAME_START,ENQ,FRAME_END};
		portWrite(ENQFrame,ENQFrame.length);
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Requires an open port, then returns whatever zenratoImg.BMPConvert reports for the given
	 * paper size and paths.
	 */
	public int saveConvertedImage(int paper_size_of_printer, Bitmap bmp, String srcPath, String dstPath, String bmpFilename){
		if(socketState == false)
			return NOT_OPEN_THE_PORT;
		else
			return zenratoImg.BMPConvert(paper_size_of_printer, bmp, srcPath, dstPath, bmpFilename);
	}
	
	/*printing converted Image*/
	public int printConvertedImage(int paper_size_of_printer, Bitmap bmp, String srcPath){
		// Converts bmp with zenratoImg.BMPConvert and spools the result through
		// printBitmap(byte[], int). imgtotSize is the expected BMP size, byteperline * height +
		// 62, and printBitmap accepts the converted data only if the size field in its header
		// matches that value.
		int ret = SUCCESS;
		byte[] bmpFile;
		
		if(socketState == false)
			return NOT_OPEN_THE_PORT;
		else{
			File convertedImage  		= new File(srcPath);
			if(convertedImage.exists()){
				int  imgHeight 			= bmp.getHeight();
				int  imgWidth 			= bmp.getWidth();
				
				int  bwppch    			= (imgWidth / 32) + (imgWidth % 32 == 0 ? 0 : 1);
				int  byteperline		= bwppch * 4;
				int  imgtotSize			= byteperline * imgHeight + 62; //add header size.
				byte[] bmpbuff 			= new byte[imgtotSize];
				byte[] errorValue       = new byte[1];
				
				bmpFile					= zenratoImg.BMPConvert(paper_size_of_printer, bmp, srcPath);
				if(dataProtocol){
					// In framed mode a converted BMP over 9999 bytes is rejected before the error
					// check.
					if(bmpFile.length > 9999)
						return BUFFER_OVERFLOW;
					else{
						// A one-byte result is an error code, translated into the return constants
						// below; a code not listed stays FAIL.
						if(bmpFile.length == 1){ /*error*/
							errorValue[0] 		= bmpFile[0];
							ret = FAIL;
							if(errorValue[0] == (byte)0xFC)
								ret = NOT_FOUND_IMAGE_FILE;
							else if(errorValue[0] == (byte)0xF5)
								ret = IMAGE_WIDTH_SIZE_IS_LESS_THAN_195;
							else if(errorValue[0] == (byte)0xF4){
								ret = IMAGE_WIDTH_SIZE_IS_LESS_THAN_385;
							}
							else if(errorValue[0] == (byte)0xF3){
								ret = IMAGE_WIDTH_SIZE_IS_LESS_THAN_577;
							}
							else if(errorValue[0] == (byte)0xF2){
								ret = IMAGE_WIDTH_SIZE_IS_LESS_THAN_833;
							}
							else if(errorValue[0] == (byte)0xF1){
								ret = INCORRECT_PAPER_SIZE_OF_PRINTER;
							}
							else if(errorValue[0] == (byte)0xFD)		//BUFFER_OVERFLOW
								ret = BUFFER_OVERFLOW;
							else if(errorValue[0] == (byte)0xF0)
								ret = FAIL_IMAGE_PROCESSING;
							else if(errorValue[0] == (byte)0xEF)
								ret = FAIL_CREATE_BMP;
						}
						else{
							// printBitmap's return value is not used here, so ret is SUCCESS
							// whenever the conversion produced more than one byte.
							printBitmap(bmpFile,imgtotSize);
							ret = SUCCESS;
						}
					}
				}
				else{
					// Raw mode applies the same error mapping, without the size limit.
					if(bmpFile.length == 1){ /*error*/
						errorValue[0] 		= bmpFile[0];
						ret = FAIL;
						if(errorValue[0] == (byte)0xFC)
							ret = NOT_FOUND_IMAGE_FILE;
						else if(errorValue[0] == (byte)0xF5)
							ret = IMAGE_WIDTH_SIZE_IS_LESS_THAN_195;
						else if(errorValue[0] == (byte)0xF4){
							ret = IMAGE_WIDTH_SIZE_IS_LESS_THAN_385;
						}
						else if(errorValue[0] == (byte)0xF3){
							ret = IMAGE_WIDTH_SIZE_IS_LESS_THAN_577;
						}
						else if(errorValue[0] == (byte)0xF2){
							ret = IMAGE_WIDTH_SIZE_IS_LESS_THAN_833;
						}
						else if(errorValue[0] == (byte)0xF1){
							ret = INCORRECT_PAPER_SIZE_OF_PRINTER;
						}
						else if(errorValue[0] == (byte)0xFD)		//BUFFER_OVERFLOW
							ret = BUFFER_OVERFLOW;
						else if(errorValue[0] == (byte)0xF0)
							ret = FAIL_IMAGE_PROCESSING;
						else if(errorValue[0] == (byte)0xEF)	
							ret = FAIL_CREATE_BMP;
					}
					else{
						printBitmap(bmpFile,imgtotSize);
						ret = SUCCESS;
					}
				}
			}
			else{
				// srcPath must name an existing file before conversion is attempted.
				ret = NOT_FOUND_IMAGE_FILE;
			}
		}	
			
		return ret;
	}
	
	
	  
}
