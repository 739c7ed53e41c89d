/*
 * Static helpers. ToSerializable and FromSerializable turn an object into a Blob of
 * Java-serialized bytes and back; both pass null through and wrap failures in
 * IllegalArgumentException. getCurrDateTime, getSysDate and getSysTime format the current time in
 * the default zone, with dateFormat building the compact date part. formatObj2Value lists an
 * object's fields with their getter values. strSplit splits a string on a delimiter that can be
 * escaped with a backslash.
 */
package com.syrorex.hap.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.sql.Blob;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.hibernate.Hibernate;

/**
 * 系统工具
 */
public class Util 
	{
        private static Logger logger = Logger.getLogger(Util.class);

		/**
		 * 转换一个对象成一个以java.io.Serializable类的子类为bin存储形态的对象 <br>
		 * 
		 * 有关Serializable类使用细节请查阅java规范
		 * 
		 */
		public static Blob ToSerializable(Object o)
			{
				//处理null的情况，返回的还是 null ;
				if(o  == null)
					{
						return null;
					}
				ByteArrayOutputStream bo = null;
				ObjectOutputStream so = null;
				byte[] by = null;
				try
					{
						bo = new ByteArrayOutputStream();
						so = new ObjectOutputStream(bo);
						so.writeObject(o);
						by = bo.toByteArray();
					}
				catch (IOException e)
					{
						logger.error(e);
						// The IOException is rethrown unchecked, so callers need no throws clause,
						// and the finally block still runs first.
						throw new IllegalArgumentException(e);
					}
				finally
					{
						// Failures while closing are only logged, so they never replace the result
						// or the exception already thrown.
						try
							{
								bo.close();
								so.close();
							}
						catch (IOException e)
							{
								logger.error(e);
							}
					}
				// The serialized bytes are wrapped in a Blob built by Hibernate for storing in a
				// binary column.
				return Hibernate.createBlob(by);
			}

		/**
		 * 从java.io.Serializable子类的利用javaSerializable方式读取的字节流恢复序列化的对象<br>
		 * 
		 * 有关Serializable类使用细节请查阅java规范
		 * 
		 */
		public static Object FromSerializable(Blob b)
			{
				//处理null的情况，返回的还是 null ;
				if(b == null)
					{
						return null;
					}
				ByteArrayOutputStream baos = null;
				// The blob is copied in 4000-byte chunks, and deserializing starts only after
				// every byte has been collected.
				byte[] buf = new byte[4000];
				InputStream is = null;
				ByteArrayInputStream bi = null;
				ObjectInputStream oi = null;
				Object o = null;
				try
					{
						baos = new ByteArrayOutputStream();
						is = b.getBinaryStream();
						//先读完全部字节，再反序列化
						while (true)
							{
								// read returns -1 at end of stream. For example, a 9000-byte blob
								// could come back as 4000, 4000 and 1000 bytes, and the following
								// -1 then deserializes all 9000.
								int dataSize = is.read(buf);
								if (dataSize == -1)
									{
										byte[] by = baos.toByteArray();
										bi = new ByteArrayInputStream(by);
										oi = new ObjectInputStream(bi);
										o = oi.readObject();
										// The return happens inside try, so the finally block
										// still closes all four streams afterwards.
										return o;
									}
								baos.write(buf, 0, dataSize);
							}
					}
				catch (Exception e)
					{
						// Because Exception is caught here, a stored class missing from the
						// classpath or a database error while reading ends up as the same
						// IllegalArgumentException.
						logger.error(e);
						throw new IllegalArgumentException(e);
					}
				finally
					{
						try
							{
								if (is != null)
									{
										is.close();
									}
								if (baos != null)
									{
										baos.close();
									}
								if (bi != null)
									{
										bi.close();
									}
								if (oi != null)
									{
										oi.close();
									}
							}
						catch (IOException e)
							{
								logger.error(e);
							}
					}
			}

		public static String getCurrDateTime()
			{
				// Every part below is read from this one Calendar snapshot, so all parts describe
				// the same instant even if the clock ticks during formatting.
				Calendar dt = Calendar.getInstance(TimeZone.getDefault());
				String strYear = String.valueOf(dt.get(Calendar.YEAR));
				// Calendar.MONTH counts from 0, so 1 is added to get a value from 1 to 12.
				int iTmp = dt.get(Calendar.MONTH) + 1;
				String strMonth = String.valueOf(iTmp);
				String strDay = String.valueOf(dt.get(Calendar.DAY_OF_MONTH));
				String hour = null;
				if (dt.get(Calendar.HOUR_OF_DAY) < 10)
					{
						hour = "0" + dt.get(Calendar.HOUR_OF_DAY);
					}
				else
					{
						hour = String.valueOf(dt.get(Calendar.HOUR_OF_DAY));
					}
				String minute = null;
				if (dt.get(Calendar.MINUTE) < 10)
					{
						minute = "0" + dt.get(Calendar.MINUTE);
					}
				else
					{
						minute = String.valueOf(dt.get(Calendar.MINUTE));
					}
				String second = null;
				if (dt.get(Calendar.SECOND) < 10)
					{
						second = "0" + dt.get(Calendar.SECOND);
					}
				else
					{
						second = String.valueOf(dt.get(Calendar.SECOND));
					}
				StringBuffer sb = new StringBuffer();
				// The result has the form yyyyMMdd HH:mm:ss. For example, 9:07:03 on the fifth of
				// March gives yyyy0305 09:07:03, where dateFormat pads the month and day and the
				// code above pads the time parts.
				sb.append(dateFormat(strYear, strMonth, strDay)).append(" ").append(hour).append(":").append(minute).append(":").append(second);
				return sb.toString();
			}

		/**
		 * Returns only the yyyyMMdd part, with no separators.
		 */
		public static String getSysDate()
			{
				Calendar dt = Calendar.getInstance(TimeZone.getDefault());
				String strYear = String.valueOf(dt.get(Calendar.YEAR));
				int iTmp = dt.get(Calendar.MONTH) + 1;
				String strMonth = String.valueOf(iTmp);
				String strDay = String.valueOf(dt.get(Calendar.DAY_OF_MONTH));
				return dateFormat(strYear, strMonth, strDay);
			}

		/**
		 * Returns HH:mm:ss on a 24-hour clock, with each part padded to two digits.
		 */
		public static String getSysTime()
			{
				Calendar dt = Calendar.getInstance(TimeZone.getDefault());
				String hour = null;
				if (dt.get(Calendar.HOUR_OF_DAY) < 10)
					{
						hour = "0" + dt.get(Calendar.HOUR_OF_DAY);
					}
				else
					{
						hour = String.valueOf(dt.get(Calendar.HOUR_OF_DAY));
					}
				String minute = null;
				if (dt.get(Calendar.MINUTE) < 10)
					{
						minute = "0" + dt.get(Calendar.MINUTE);
					}
				else
					{
						minute = String.valueOf(dt.get(Calendar.MINUTE));
					}
				String second = null;
				if (dt.get(Calendar.SECOND) < 10)
					{
						second = "0" + dt.get(Calendar.SECOND);
					}
				else
					{
						second = String.valueOf(dt.get(Calendar.SECOND));
					}
				return hour + ":" + minute + ":" + second;
			}

		public static String dateFormat(String strYear, String strMonth, String strDay)
			{
				// Any null or empty part gives an empty string instead of a partial date.
				if (strYear == null || strYear.equals(""))
					{
						return "";
					}
				if (strMonth == null || strMonth.equals(""))
					{
						return "";
					}
				if (strDay == null || strDay.equals(""))
					{
						return "";
					}
				// The emptiness checks run before trimming, so a blank part such as " " passes
				// them and then adds nothing to the result.
				strYear = strYear.trim();
				// A two-digit year gets the prefix 20, and a one-digit month or day gets a leading
				// 0. So ("24","3","5") gives 20240305, while other lengths pass through unchanged.
				if (strYear.length() == 2)
					{
						strYear = "20" + strYear;
					}
				strMonth = strMonth.trim();
				if (strMonth.length() == 1)
					{
						strMonth = "0" + strMonth;
					}
				strDay = strDay.trim();
				if (strDay.length() == 1)
					{
						strDay = "0" + strDay;
					}
				String strDate = strYear + strMonth + strDay;
				return strDate;
			}

		public static String formatObj2Value(Object aObj)
			{
				StringBuffer sb = new StringBuffer();
				if (aObj == null)
					{
						return sb.toString();
					}
				Field[] tFields = null;
				// For a class in this package the fields come from its direct superclass;
				// otherwise they come from the class itself. Inherited fields are not included in
				// either case.
				if (aObj.getClass().getPackage().getName().equals("com.syrorex.hap.dao.entity"))
					{
						tFields = aObj.getClass().getSuperclass().getDeclaredFields();
					}
				else
					{
						tFields = aObj.getClass().getDeclaredFields();
					}
				// The loop body is the whole try/catch, so a field without a public no-argument
				// getter, or one whose getter throws, is skipped after its stack trace is printed,
				// and the later fields are still listed.
				for (int i = 0; i < tFields.length; i++)
				try
					{
						String tFieldName = tFields[i].getName();
						String tChar = tFieldName.substring(0, 1);
						tChar = tChar.toUpperCase();
						// Only the first letter is upper-cased, so userName maps to getUserName.
						String tMethodName = "get" + tChar + tFieldName.substring(1);
						Method tMethod = aObj.getClass().getMethod(tMethodName, null);
						// String.valueOf turns a null getter result into the text null. The output
						// then reads like userName=[bob];id=[7];.
						String tValue = String.valueOf(tMethod.invoke(aObj, null));
						sb.append(tFieldName).append("=[").append(tValue).append("];");
					}
				catch (Exception e)
					{
						e.printStackTrace();
					}
				return sb.toString();
			}

		/**
		 * 字符串拆分工具
		 * 
		 * <br>
		 * 将.strSource用.delimiter分隔开. 如果strSource里面出现\+delimiter.则仅转成delimiter.<br>
		 * e.g. <br>
		 * str="2;3\;4;6;";<br>
		 * delimiter=";".<br>
		 * 将返回四个元素的数组.["2","3;4","6",""]
		 */
		public static String[] strSplit(String strSource, String delimiter)
			{
				String str = null;
				int intPos = 0;
				Vector vector = new Vector();
				String[] strRet = new String[1];

				// A null or blank source gives an empty array, but a null delimiter gives null.
				if (strSource == null) return new String[0];
				if (delimiter == null) return null;

				if (strSource.trim().equals("")) return new String[0];

				intPos = strSource.indexOf(delimiter);
				String strTemp = "";

				while (intPos != -1)
					{
						// A delimiter preceded by a backslash is not a split point. The backslash
						// is dropped, the text before it plus the delimiter is carried in strTemp,
						// and scanning resumes after the delimiter.
						if (intPos != 0 && (strSource.substring(intPos - 1, intPos)).equals("\\"))
							{
								//\+分界串的情况
								strTemp = strTemp + strSource.substring(0, intPos - 1) + delimiter;
								strSource = strSource.substring(intPos + delimiter.length());
							}
						else
							{
								// Each piece is trimmed, but the carried text is not. Tracing
								// "2;3\;4;6;" gives 2, then "3;" carried and joined with 4 to make
								// 3;4, then 6, then the empty tail.
								if (strTemp.equals("")) str = strSource.substring(0, intPos).trim();
								else
								{
								str = strTemp + strSource.substring(0, intPos).trim();
								}
							strSource = strSource.substring(intPos + delimiter.length());
								vector.addElement(str);
								strTemp = "";
							}
						intPos = strSource.indexOf(delimiter);
					}

				// The text after the last unescaped delimiter is always added. So a trailing
				// delimiter yields a final empty element, and a source with no delimiter yields a
				// one-element array.
				vector.addElement(strTemp + strSource.trim());
				strRet = new String[vector.size()];

				for (int i = 0; i < vector.size(); i++)
					{
						strRet[i] = (String) vector.elementAt(i);
					}
				return strRet;
			}
	}
