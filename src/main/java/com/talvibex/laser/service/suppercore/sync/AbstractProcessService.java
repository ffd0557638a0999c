/*
 * Runs a keyed work queue that rejects duplicates: producers add items with putQueue, consumers
 * remove them with pollQueue or takeQueue, and a key map refuses any item whose getKey value is
 * already claimed. Failed items come back through putErrorQueue, which requeues a key up to three
 * times and then parks it in a separate error queue. A single background recycler drains that
 * queue back into the main one. Producer and consumer threads run on two executors and register by
 * id; when the last producer leaves the load is marked done, and when the last consumer leaves
 * doEnd calls updateEnd if the queue is empty.
 */
package com.talvibex.laser.service.suppercore.sync;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.DateUtils;

import java.util.Date;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 处理服务基类,不允许有重复
 */
public abstract class AbstractProcessService<T> {
	protected final  SupperLogUtil  logger = new  SupperLogUtil (getClass());
	public final static String SYS_CODE = "AbstractProcessService";
	/**
	 * Set once the last registered producer leaves; after that addPutThread refuses producers and
	 * doEnd may finish.
	 */
	private boolean loadDb=false;
	public boolean isLoadDb() {
		return loadDb;
	}
	private void setLoadDb(boolean loadDb) {
		this.loadDb = loadDb;
	}
	public int getPage() {
		return page;
	}
	public void setPage(int page) {
		this.page = page;
	}
	public String getEndDate() {
		return endDate;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	private int page = 100;
	/**
	 * Because page is initialised first, startRow starts at -100, so the first getStartRow returns
	 * 0, then 100, 200 and so on; a later setPage affects startRow only after initStartRow.
	 */
	private int startRow=-page;
	private Object pageLock = new  Object();
	private boolean pageflag =false;
	public boolean isPageflag() {
		return pageflag;
	}
	public void setPageflag(boolean pageflag) {
		this.pageflag = pageflag;
	}
	final int QUEUE_SIZE = 1000;
	public String endDate = DateUtils.getDateString(new Date(),"yyyy-MM-dd HH:mm:ss");
	/**
	 * Main work queue, bounded at 1000 items; put calls block while it is full.
	 */
	private LinkedBlockingQueue<T>  abq=new LinkedBlockingQueue<T>(QUEUE_SIZE);
	/**
	 * Number of requeues allowed per key before putErrorQueue parks the item in abqerror.
	 */
	private int  errorNum=3;
	private LinkedBlockingQueue<T>  abqerror=new LinkedBlockingQueue<T>(QUEUE_SIZE);
	/**
	 * Per-key count of requeues made through putErrorQueue; exQueue clears a key's count when it
	 * sends the item back.
	 */
	private Map<String,Integer> errorkeyMap = new ConcurrentHashMap<String,Integer>();
	private Object metux=new Object();
	private Object errorQueueLock=new  Object();
	/**
	 * One-thread pool whose instance initialiser starts the ErrorRecycler as soon as the service
	 * is constructed; shutdownErrorExecutor stops it with an interrupt.
	 */
	private ThreadPoolExecutor errorExecutor = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS,
			new SynchronousQueue<Runnable>(),Executors.defaultThreadFactory(),new ThreadPoolExecutor.CallerRunsPolicy()){
				{
					this.execute(new ErrorRecycler());
				}
			};
	/**
	 * Loops until interrupted, moving one parked item back per pass; when the error queue is empty
	 * it sleeps ten minutes before checking again. An interrupt during the sleep sets the flag
	 * again so the loop ends.
	 */
	class ErrorRecycler implements Runnable{
		@Override
		public void run() {
			synchronized (metux) {
				while (!Thread.currentThread().isInterrupted()) {
					logger.debug("AbstractProcessService.ErrorRecycler.start", "====start======");
					if(!exQueue()){
						try {
							logger.info("AbstractProcessService.ErrorRecycler.wait", "错误队列等待处理中");
							Thread.sleep(600000);
							logger.info("AbstractProcessService.ErrorRecycler.wait", "错误队列开始工作，待处理条数【"+abqerror.size()+"】");
						}catch (InterruptedException ie) {
							Thread.currentThread().interrupt();
						}catch (Exception e) {
							logger.error("AbstractProcessService.ErrorRecycler.e", e);
						}
					}
				}
			}
		}
	}
	/**
	 * Releases the item's retry count and key so putQueue accepts it again as a fresh item;
	 * returns false only when nothing was parked.
	 */
	private boolean exQueue(){
		T t=pollErrorQueue();
		if(null==t){
			return false;
		}
		logger.info("AbstractProcessService.exQueue", getKey(t));
		errorkeyMap.remove(getKey(t));
		removeKey(t);
		putQueue(t);
		return true;
	}
	public  T pollErrorQueue() {
		synchronized (errorQueueLock) {
			try {
				return abqerror.poll();
			} catch (Exception e) {
				logger.error("AbstractProcessService.pollErrorQueue.e", e);
			}
			return null;
		}
	}
	public boolean shutdownPollExecutor(){
		if(null!=pollExecutor&&!pollExecutor.isShutdown()){
			pollExecutor.shutdown();
		}
		return true;
	}
	public boolean shutdownPutExecutor(){
		if(null!=putExecutor&&!putExecutor.isShutdown()){
			putExecutor.shutdown();
		}
		return true;
	}
	public boolean shutdownErrorExecutor(){
		if(null!=errorExecutor&&!errorExecutor.isShutdown()){
			errorExecutor.shutdownNow();
		}
		return true;
	}
	/**
	 * With a SynchronousQueue nothing is buffered: a task gets an idle or new thread up to the
	 * maximum, and beyond that CallerRunsPolicy runs it on the submitting thread.
	 */
	private ThreadPoolExecutor pollExecutor = new ThreadPoolExecutor(5, 100, 30, TimeUnit.SECONDS,
			new SynchronousQueue<Runnable>(),Executors.defaultThreadFactory(),new ThreadPoolExecutor.CallerRunsPolicy());
	private ThreadPoolExecutor putExecutor = new ThreadPoolExecutor(5, 100, 10, TimeUnit.SECONDS,
			new SynchronousQueue<Runnable>(),Executors.defaultThreadFactory(),new ThreadPoolExecutor.CallerRunsPolicy());
	/**
	 * Replaces the pool object, so only threads submitted afterwards through addPollPool use the
	 * new settings.
	 */
	public void pollExecutor(int corePoolSize, int maximumPoolSize,
							 long keepAliveTime, TimeUnit unit) {
		pollExecutor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit,
				new SynchronousQueue<Runnable>(),Executors.defaultThreadFactory(),new ThreadPoolExecutor.CallerRunsPolicy());
	}
	public void putExecutor(int corePoolSize, int maximumPoolSize,
							long keepAliveTime, TimeUnit unit) {
		putExecutor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit,
				new SynchronousQueue<Runnable>(),Executors.defaultThreadFactory(),new ThreadPoolExecutor.CallerRunsPolicy());
	}
	private Map<String,String> putThreadMap = new ConcurrentHashMap<String,String>();
	private Object putLock = new  Object();
	private Map<String,String> pollThreadMap = new ConcurrentHashMap<String,String>();
	private Object pollLock = new  Object();
	public boolean addPollThread(String id){
		synchronized (pollLock) {
			try {
				pollThreadMap.put(id, id);
			}  catch (Exception e) {
				logger.error("AbstractProcessService.addPollThread", e);
			}
			return true;
		}
	}
	/**
	 * When the last consumer leaves, doEnd finishes only if the load is done and the queue is
	 * empty.
	 */
	public void delPollThread(String id){
		synchronized (pollLock) {
			try {
				pollThreadMap.remove(id);
				if(pollThreadMap.isEmpty()){
					doEnd();
				}
			} catch (Exception e) {
				logger.error("AbstractProcessService.delPollThread", e);
			}
		}
	}
	/**
	 * Returns false without registering once loading is marked done, so a producer cannot rejoin a
	 * finished load; a repeated id just overwrites.
	 */
	public boolean addPutThread(String id){
		synchronized (putLock) {
			try {
				if(isLoadDb()){
					return false;
				}
				putThreadMap.put(id, id);
			}  catch (Exception e) {
				logger.error("AbstractProcessService.addPutThread", e);
			}
			return true;
		}
	}
	/**
	 * When the last producer leaves the load is marked done; setLoadDb is called nowhere else, so
	 * the flag is never reset.
	 */
	public void delPutThread(String id){
		synchronized (putLock) {
			try {
				putThreadMap.remove(id);
				if(putThreadMap.isEmpty()){
					setLoadDb(true);
				}
			} catch (Exception e) {
				logger.error("AbstractProcessService.delPutThread", e);
			}
		}
	}

	/**
	 * Advances by page and returns the new offset under pageLock, so concurrent producers each get
	 * a distinct offset.
	 */
	public int getStartRow() {
		synchronized (pageLock) {
			startRow =startRow + page;
			return startRow;
		}
	}

	public void initStartRow() {
		synchronized (pageLock) {
			startRow =0 - page;
		}
	}
	public void addPollPool(AbstractEtcInfoThread pollThread){
		pollExecutor.execute(pollThread);
	}
	public void addPutPool(AbstractEtcInfoThread offThread){
		putExecutor.execute(offThread);
	}
	public int getPollPoolTask(){
		if(null==pollExecutor.getQueue()){
			return 0;
		}
		return pollExecutor.getQueue().size();
	}
	private Object offLock = new Object();
	private Object errorLock = new Object();
	protected Map<String,String> tkeyMap = new ConcurrentHashMap<String,String>();
	/**
	 * A null key is stored as the empty string, so all items with a null key share one slot;
	 * returns false when the key is already claimed.
	 */
	private boolean putKey(T t){
		String key=getKey(t);
		if(null==key){
			key="";
		}
		if(tkeyMap.containsKey(key)){
			logger.debug("AbstractProcessService.putKey.exit", "key:"+key);
			return false;
		}
		tkeyMap.put(key, key);
		return true;	
	}
	protected boolean removeKey(T t){
		String key=getKey(t);
		if(null==key){
			key="";
		}
		logger.debug("AbstractProcessService.removeKey", "key:"+key);
		tkeyMap.remove(key);
		return true;	
	}
	protected abstract String getKey(T t);
	protected abstract boolean checkErrorEx(T t);
	/**
	 * Duplicates, and items that checkErrorEx reports as finished, are dropped while still
	 * returning true. With errorNum 3, the first three failures of a key store counts 1, 2 and 3
	 * and requeue the item. The fourth failure sees 3 and parks it through errorStore, where its
	 * key stays claimed until the recycler releases it. Returns false only on an exception.
	 */
	public boolean putErrorQueue(T t) {
		synchronized (errorLock) {
			try {
				if (abq.contains(t)||!putKey(t)) {
					logger.error("AbstractProcessService.putErrorQueue.con",  t);
					return true;
				}
				if(checkErrorEx(t)){
					removeKey(t);
					return true;
				}
				String key =getKey(t);
				Integer num=errorkeyMap.get(key);
				if(null==num){
					num=0;
				}
				if(num>=errorNum){
					errorStore(t);
				}else{
					errorkeyMap.put(key, num+1);
					abq.put(t);
				}
				return true;
			} catch (Exception e) {
				logger.error("AbstractProcessService.putErrorQueue.e", e);
				return false;
			}
		}
	}
	/**
	 * Skips t if an equal item is already parked; put blocks while 1000 items are parked.
	 */
	protected void errorStore(T t) throws Exception{
		if(abqerror.contains(t)){
			return;
		}
		abqerror.put(t);
	}
	/**
	 * Returns true even when t is rejected because an equal item is in abq or its key is claimed;
	 * returns false only when put throws, such as on an interrupt while waiting on a full queue.
	 */
	public boolean putQueue(T t) {
		synchronized (offLock) {
			try {
				if (abq.contains(t) || !putKey(t)) {
					logger.error("AbstractProcessService.putQueue.con", t);
					return true;
				}
				abq.put(t);
				return true;
			} catch (Exception e) {
				logger.error("AbstractProcessService.putQueue.e", e);
				return false;
			}
		}
	}
	public boolean isEmpty() {
		return abq.isEmpty();
	}
	private Object pollQueueLock = new Object();
	public T pollQueue() {
		synchronized (pollQueueLock) {
			try {
				// Releasing the key on removal lets the same key be queued again while this item
				// is being processed.
				T t =abq.poll();
				removeKey(t);
				return t;
			} catch (Exception e) {
				logger.error("AbstractProcessService.pollQueue.e", e);
				return null;
			}
		}
	}
	public T takeQueue() {
		synchronized (pollQueueLock) {
			try {
				// Blocks until an item arrives while holding pollQueueLock, so a concurrent
				// pollQueue waits too.
				T t =abq.take();
				removeKey(t);
				return t;
			} catch (Exception e) {
				logger.error("AbstractProcessService.pollQueue.e", e);
				return null;
			}
		}
	}
	private Object UUIDLock = new Object();
	/**
	 * Returns a random UUID as 32 hex characters without dashes.
	 */
	protected  String createUUIDString() {
		synchronized (UUIDLock) {
			return UUID.randomUUID().toString().replace("-", "");
		}

	}
	
	private Object endLock=new Object();
	
	/**
	 * endLock keeps two callers from running updateEnd at the same moment; returns false and does
	 * nothing while items remain or loading is not done.
	 */
	public boolean doEnd(){
		synchronized (endLock) {
			if(abq.isEmpty()&&isLoadDb()){
				updateEnd();
				return true;
			}
			return false;
		}
	
	}
	/**
	 * Subclass hook for completion work, run from doEnd.
	 */
	protected abstract void  updateEnd();
	

	
}
