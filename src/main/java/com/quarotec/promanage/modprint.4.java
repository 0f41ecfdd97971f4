package com.quarotec.promanage;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Builds receipt print text for a slip. The static fields hold the title, four header lines, five
 * footer lines, show/hide flags and the label terms that buildSlipPrintText reads on each call.
 */
public class modprint {
	private static modprint mostCurrent = new modprint();
	public static String _gblstr영수증all_제목 = "";
	public static String _gblstr영수증all_상단1 = "";
	public static String _gblstr영수증all_상단2 = "";
	public static String _gblstr영수증all_상단3 = "";
	public static String _gblstr영수증all_상단4 = "";
	public static String _gblstr영수증all_하단1 = "";
	public static String _gblstr영수증all_하단2 = "";
	public static String _gblstr영수증all_하단3 = "";
	public static String _gblstr영수증all_하단4 = "";
	public static String _gblstr영수증all_하단5 = "";
	public static boolean _gblbool영수증_고객명사용 = false;
	public static boolean _gblbool영수증_전표구분사용 = false;
	public static boolean _gblbool영수증_담당자사용 = false;
	public static boolean _gblbool영수증_발행일사용 = false;
	public static String _gblstr영수용어all_전표구분 = "";
	public static String _gblstr영수용어all_담당자 = "";
	public static String _gblstr영수용어all_고객명 = "";
	public static String _gblstr영수용어all_날짜 = "";
	public static String _gblstr영수용어all_수금 = "";
	public static String _gblstr영수용어all_지급 = "";
	public static String _gblstr영수용어all_품명 = "";
	public static String _gblstr영수용어all_단가 = "";
	public static String _gblstr영수용어all_수량 = "";
	public static String _gblstr영수용어all_금액 = "";
	public static String _gblstr영수용어all_합계 = "";
	public static String _gblstr영수용어all_반입합계 = "";
	public static String _gblstr영수용어all_에누리 = "";
	public static String _gblstr영수용어all_입금액 = "";
	public static String _gblstr영수용어all_출금액 = "";
	public static String _gblstr영수용어all_전잔액 = "";
	public static String _gblstr영수용어all_미수잔액 = "";
	public static String _gblstr영수용어all_현잔액 = "";
	public static String _gblstr영수용어all_일반 = "";

	/**
	 * Builds the full receipt text for one slip, for every configured copy, from the slip header,
	 * card/cash data, detail rows and product barcodes. On failure it returns a short status
	 * string instead: no connection, no printable slip, or print restricted. Row 0 of every query
	 * result holds column names, so data starts at index 1.
	 */
	public static String buildSlipPrintText(BA ba, String customerName, String slipNumber) throws Exception {
		// single quotes are doubled so the values stay inside their SQL literals
		String sqlCustomer = String.valueOf(customerName).replace("'", "''");
		String sqlSlipNumber = String.valueOf(slipNumber).replace("'", "''");
		// The slip key is the customer and slip number joined by one space. Top 1 limits the
		// result to at most one data row.
		String slipQuery = "Select Top 1 \ub0a0\uc9dc,\ubc88\ud638,\uc801\uc694,\uacb0\uc7ac\uc218\ub2e8,\uacc4\uc815,\ud488\ubaa9\uc218,\uc138\uc561,\ud569\uacc4,\uc785\uae08\uc561,\ucd9c\uae08\uc561,\ud560\uc778\uc561,\uc804\uc794\uc561,\uc794\uc561\ub204\uacc4,\ube44\uace0,\ub2e8\uac00\uc801\uc6a9,\uae30\ud0c0\uc5ec\ubd84,\uc785\ub825\ubc88\ud638 From \uc804\ud45c_\ubb36\uc74c\uc790\ub8cc Where \ud68c\uc0ac_\uc804\ud45c\ubc88\ud638 = '"
				+ sqlCustomer + " " + sqlSlipNumber + "'";
		List slipRows = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
				main.dbConnection.Query(moddb.adjustQueryForServer(ba, slipQuery)));
		String result;
		if (slipRows.IsInitialized()) {
			if (slipRows.getSize() > 1) {
				// row 0 holds the column names
				List slipRow = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) slipRows.Get(1));
				String dateRaw = BA.ObjectToString(slipRow.Get(0));
				String numberRaw = BA.ObjectToString(slipRow.Get(1));
				String summaryRaw = BA.ObjectToString(slipRow.Get(2));
				String payMethodRaw = BA.ObjectToString(slipRow.Get(3));
				String slipTypeRaw = BA.ObjectToString(slipRow.Get(4));
				// These indexes must follow the SELECT list order. Columns 5–7 and 16 are fetched
				// but not read, so reordering the select shifts every index below.
				double depositAmount = vb.parseAmount(ba, BA.ObjectToString(slipRow.Get(8)));
				double withdrawalAmount = vb.parseAmount(ba, BA.ObjectToString(slipRow.Get(9)));
				double discountAmount = vb.parseAmount(ba, BA.ObjectToString(slipRow.Get(10)));
				double previousBalance = vb.parseAmount(ba, BA.ObjectToString(slipRow.Get(11)));
				double balanceTotal = vb.parseAmount(ba, BA.ObjectToString(slipRow.Get(12)));
				String remarkRaw = BA.ObjectToString(slipRow.Get(13));
				String priceRuleRaw = BA.ObjectToString(slipRow.Get(14));
				String extraInfoRaw = BA.ObjectToString(slipRow.Get(15));
				String slipDate;
				// A database NULL arrives as the text "NULL", in any case and with surrounding
				// spaces. It is turned into an empty string before use.
				if (dateRaw.trim().toUpperCase().equals("NULL")) {
					slipDate = "";
				} else {
					slipDate = dateRaw;
				}
				if (numberRaw.trim().toUpperCase().equals("NULL")) {}
				if (summaryRaw.trim().toUpperCase().equals("NULL")) {}
				String payMethod;
				if (payMethodRaw.trim().toUpperCase().equals("NULL")) {
					payMethod = "";
				} else {
					payMethod = payMethodRaw;
				}
				String slipType;
				if (slipTypeRaw.trim().toUpperCase().equals("NULL")) {
					slipType = "";
				} else {
					slipType = slipTypeRaw;
				}
				if (remarkRaw.trim().toUpperCase().equals("NULL")) {}
				if (priceRuleRaw.trim().toUpperCase().equals("NULL")) {}
				String extraInfo;
				if (extraInfoRaw.trim().toUpperCase().equals("NULL")) {
					extraInfo = "";
				} else {
					extraInfo = extraInfoRaw;
				}
				String displayDate;
				if (!slipDate.equals("")) {
					displayDate = vb.normalizeDate(ba, slipDate);
				} else {
					displayDate = slipDate;
				}
				// When the server setting holds this value, the three listed slip types stop here
				// with a message. They return a status of their own, and no receipt text is built.
				if (modcomm._gblstr서버설정all_매입영수증인쇄.equals("\uc778\uc1c4\uc548\ud568")) {
					switch (BA.switchObjectToInt(slipType, "\ub9e4\uc785", "\uc9c0\uae09", "\ubc18\ucd9c")) {
						case 0:
						case 1:
						case 2: {
							String message = "\ub9e4\uc785, \uc9c0\uae09, \ubc18\ucd9c \uc804\ud45c\ub294" + "\n"
									+ "\uc778\uc1c4 \uc548\ud568\uc73c\ub85c \uc124\uc815\ub418\uc5b4 \uc788\uc2b5\ub2c8\ub2e4." + "\n";
							message = message + "\n\uad8c\ud55c \ubcc0\uacbd\uc774 \ud544\uc694\ud560 \uacbd\uc6b0,";
							message = message + "\n\uc11c\ubc84 \uad00\ub9ac\uc790\uc5d0\uac8c \ubb38\uc758\ud558\uc2ed\uc2dc\uc624.";
							vb.showInfoMessage(ba, message, "\ub9e4\uc785 \ucd9c\ub825 \uc81c\ud55c \ud655\uc778");
							return "\ub9e4\uc785\ucd9c\ub825\uc81c\ud55c";
						}
						default:
							break;
					}
				}
				// card or cash receipt block printed under the slip
				String paymentReceipt = "";
				// Note that this check uses main.slipKind, not slipType read from the row. The
				// payment block is only considered in slip mode and for the three listed kinds.
				if (main.isSlipMode
						&& (main.slipKind.equals("\ub9e4\ucd9c") || main.slipKind.equals("\ubc18\ucd9c")
								|| main.slipKind.equals("\uc218\uae08"))) {
					// The card row is matched on slip number, displayDate and the exact deposit
					// amount. If the date normalization or number formatting changes, the row can
					// silently stop matching.
					if (payMethod.equals("\uce74\ub4dc") && !extraInfo.trim().equals("")) {
						String cardQuery = "Select Top 1 \uce74\ub4dc\ubc88\ud638,\ud560\ubd80\uae30\uac04,\uc2b9\uc778\ubc88\ud638,\uba54\ubaa8,\ub2e8\ub9d0\uae30\uce74\ub4dc\uba85 From \uc2e0\uc6a9\uce74\ub4dc_\uc790\ub8cc Where (\uc804\ud45c\ubc88\ud638 = '"
								+ sqlSlipNumber + "') And (\uac70\ub798\uc77c = '" + displayDate
								+ "') And (\uce74\ub4dc\uae08\uc561 = " + BA.NumberToString(depositAmount) + ")";
						List cardRows = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
								main.dbConnection.Query(moddb.adjustQueryForServer(ba, cardQuery)));
						if (!cardRows.IsInitialized()) {
							modcomm.showNetworkStatus(ba, "152");
							return "\uc5f0\uacb0\uc548\ub428";
						}
						// A result holding only its header row means no card record matched.
						if (cardRows.getSize() <= 1) {
							String message = "\ucd9c\ub825\ud560 \uce74\ub4dc\uc804\ud45c\uac00 \uc5c6\uc2b5\ub2c8\ub2e4." + "\n" + ""
									+ "\n\uce74\ub4dc \uacb0\uc7ac\ud588\ub358 \ub2f9\uc2dc \ub0b4\uc6a9\uc774";
							message = message + "\n\uc62c\ubc14\ub978\uac00 \ub9e4\ucd9c\uce74\ub4dc\uc5d0\uc11c";
							message = message + "\n\ub2e4\uc2dc \ud655\uc778\ud558\uc2ed\uc2dc\uc624.";
							vb.showInfoMessage(ba, message, "\ucd9c\ub825 \ub300\uc0c1 \ud655\uc778");
							return "\ucd9c\ub825\uc804\ud45c\uc5c6\uc74c";
						}
						List cardRow = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
								(java.util.List) cardRows.Get(1));
						String cardNumberRaw = BA.ObjectToString(cardRow.Get(0));
						double installmentMonths = vb.parseAmount(ba, BA.ObjectToString(cardRow.Get(1)));
						String approvalRaw = BA.ObjectToString(cardRow.Get(2));
						String cardMemoRaw = BA.ObjectToString(cardRow.Get(3));
						String cardNameRaw = BA.ObjectToString(cardRow.Get(4));
						String cardNumber;
						if (cardNumberRaw.trim().toUpperCase().equals("NULL")) {
							cardNumber = "";
						} else {
							cardNumber = cardNumberRaw;
						}
						String approvalNumber;
						if (approvalRaw.trim().toUpperCase().equals("NULL")) {
							approvalNumber = "";
						} else {
							approvalNumber = approvalRaw;
						}
						if (cardMemoRaw.trim().toUpperCase().equals("NULL")) {}
						String cardName;
						if (cardNameRaw.trim().toUpperCase().equals("NULL")) {
							cardName = "";
						} else {
							cardName = cardNameRaw;
						}
						// The card block is printed only when both the approval number and the
						// card number are present. Otherwise paymentReceipt stays empty and no
						// message is shown.
						if (!approvalNumber.equals("") && !cardNumber.equals("")) {
							String cardText = (main._gblreg프린터_프린터인치.equals("2\uc778\uce58")
									? "-----------\uc2e0\uc6a9\uce74\ub4dc------------"
									: "------------------\uc2e0\uc6a9\uce74\ub4dc------------------")
									+ "\n\uce74\ub4dc\ubc88\ud638: " + cardNumber;
							// Zero installment months prints the lump-sum wording; any other value
							// prints the month count.
							if (installmentMonths == 0.0) {
								cardText = cardText + "\n\ud560\ubd80\uac1c\uc6d4: \uc77c\uc2dc\ubd88";
							} else {
								cardText = cardText + "\n\ud560\ubd80\uac1c\uc6d4: " + BA.NumberToString(installmentMonths);
							}
							if (!cardName.equals("")) {
								cardText = cardText + "\n\uce74\ub4dc\uc0ac\uba85: " + cardName;
							}
							cardText = cardText + "\n\uc2b9\uc778\ubc88\ud638: " + approvalNumber;
							paymentReceipt = cardText + "\n";
						}
					} else if (payMethod.equals("\ud604\uae08") || payMethod.equals("\uc740\ud589")) {
						// A cash receipt needs extraInfo longer than 5 characters whose first
						// three characters, upper-cased, equal the shown prefix. The approval
						// number is cut from extraInfo by vb.midString starting at position 3.
						if (vb.charLength(ba, extraInfo) > 5L) {
							if (vb.toUpperText(ba, vb.leftChars(ba, extraInfo, 3L)).equals("\ud604\uc601E")) {
								String approvalNumber = vb.midString(ba, extraInfo, 3,
										(int) (vb.charLength(ba, extraInfo) - 2L));
								String cashText = (main._gblreg프린터_프린터인치.equals("2\uc778\uce58")
										? "----------\ud604\uae08\uc601\uc218\uc99d-----------"
										: "-----------------\ud604\uae08\uc601\uc218\uc99d-----------------")
										+ "\n\uc2b9\uc778\ubc88\ud638: " + approvalNumber;
								cashText = cashText + "\n\ubb38\uc758: 126 \uad6d\uc138\uccad \ucf5c\uc13c\ud130";
								cashText = cashText + "\nhttp://\ud604\uae08\uc601\uc218\uc99d.kr";
								paymentReceipt = cashText + "\n";
							}
						}
					}
				}
				// These nine lists run in parallel, and index i in each belongs to the same detail
				// row. barcodes and taxFreeAmounts start as "" so they can later be filled by
				// index with Set.
				List categories = new List();
				List itemNames = new List();
				List units = new List();
				List quantities = new List();
				List unitPrices = new List();
				List supplyAmounts = new List();
				List taxAmounts = new List();
				List barcodes = new List();
				List taxFreeAmounts = new List();
				categories.Initialize();
				itemNames.Initialize();
				units.Initialize();
				quantities.Initialize();
				unitPrices.Initialize();
				supplyAmounts.Initialize();
				taxAmounts.Initialize();
				barcodes.Initialize();
				taxFreeAmounts.Initialize();
				int hasTaxFree;
				int detailCount;
				int itemCount;
				double taxFreeTotal;
				// These two slip types have no detail lines. All counts stay 0, so the barcode
				// lookup and item section are skipped, and their body comes from case 0/1 of the
				// prefix switch.
				switch (BA.switchObjectToInt(slipType, "\uc218\uae08", "\uc9c0\uae09")) {
					case 0:
					case 1:
						hasTaxFree = 0;
						detailCount = 0;
						itemCount = 0;
						taxFreeTotal = 0.0;
						break;
					default: {
						// The detail rows are filtered on the customer and slip number as separate
						// columns, not on the joined key. Ordering by input order fixes the "01)",
						// "02)" numbering on the receipt.
						int rowCount = 0;
						String whereClause = " Where \ud68c\uc0ac = '" + sqlCustomer + "' And \uc804\ud45c\ubc88\ud638 = '"
								+ sqlSlipNumber + "' ";
						String detailQuery = "Select \ub300\ubd84\ub958,\ud488\uba85,\ub2e8\uc704,\uc218\ub7c9,\ub2e8\uac00,\uacf5\uae09\uac00\uc561,\uc138\uc561 From \uc804\ud45c_\uc138\ubd80\uc790\ub8cc"
								+ whereClause + " Order By \uc804\ud45c\uc785\ub825\uc21c\uc11c Asc ";
						List detailRows = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
								main.dbConnection.Query(moddb.adjustQueryForServer(ba, detailQuery)));
						if (detailRows.IsInitialized()) {
							// The column count comes from the header row. Only columns 0–6 are
							// read; a missing column leaves that field at its "" or 0.0 default.
							int columnCount = ((List) AbsObjectWrapper.ConvertToWrapper(new List(),
									(java.util.List) detailRows.Get(0))).getSize();
							int lastRow = detailRows.getSize() - 1;
							// A slip with no detail rows shows a message and returns the no-slip
							// status. An uninitialized result reports code 153 and returns the
							// no-connection status.
							if (lastRow > 0) {
								for (int row = 1; row <= lastRow; row++) {
									List detailRow = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
											(java.util.List) detailRows.Get(row));
									String category = "";
									String itemName = "";
									String unit = "";
									double quantity = 0.0;
									double unitPrice = 0.0;
									double supplyAmount = 0.0;
									double taxAmount = 0.0;
									int lastColumn = columnCount - 1;
									for (int column = 0; column <= lastColumn; column++) {
										switch (column) {
											case 0:
												category = BA.ObjectToString(detailRow.Get(column));
												if (category.trim().toUpperCase().equals("NULL")) {
													category = "";
												}
												break;
											case 1:
												itemName = BA.ObjectToString(detailRow.Get(column));
												if (itemName.trim().toUpperCase().equals("NULL")) {
													itemName = "";
												}
												break;
											case 2:
												unit = BA.ObjectToString(detailRow.Get(column));
												if (unit.trim().toUpperCase().equals("NULL")) {
													unit = "";
												}
												break;
											case 3:
												quantity = vb.parseAmount(ba, BA.ObjectToString(detailRow.Get(column)));
												break;
											case 4:
												unitPrice = vb.parseAmount(ba, BA.ObjectToString(detailRow.Get(column)));
												break;
											case 5:
												supplyAmount = vb.parseAmount(ba, BA.ObjectToString(detailRow.Get(column)));
												break;
											case 6:
												taxAmount = vb.parseAmount(ba, BA.ObjectToString(detailRow.Get(column)));
												break;
											default:
												break;
										}
									}
									categories.Add(category);
									itemNames.Add(itemName);
									units.Add(unit);
									quantities.Add(quantity);
									unitPrices.Add(unitPrice);
									supplyAmounts.Add(supplyAmount);
									taxAmounts.Add(taxAmount);
									barcodes.Add("");
									taxFreeAmounts.Add("");
									rowCount++;
								}
								// This per-item tax check runs only when the VAT display setting
								// holds the value that also selects case 2 in the totals switch. A
								// tax-free item gets supply + tax stored in taxFreeAmounts, for
								// example 1,000 + 0 gives 1000.0. That replaces its ""
								// placeholder, which later marks the line with "*". The
								// connection-failure marker from getTaxType aborts the whole
								// build.
								if (modcomm._gblstr서버설정all_영수증인쇄부가세표기여부.equals("\uc77c\ubd80")) {
									int lastItem = categories.getSize() - 1;
									hasTaxFree = 0;
									double taxFreeSum = 0.0;
									for (int index = 0; index <= lastItem; index++) {
										String category = BA.ObjectToString(categories.Get(index));
										String taxType = modchitedit.getTaxType(ba, category);
										if (taxType.equals("X\uc5f0\uacb0\uc548\ub428X")) {
											return "\uc5f0\uacb0\uc548\ub428";
										}
										if (taxType.equals("\uba74\uc138")) {
											double supply = vb.parseAmount(ba, BA.ObjectToString(supplyAmounts.Get(index)));
											taxFreeAmounts.Set(index,
													supply + vb.parseAmount(ba, BA.ObjectToString(taxAmounts.Get(index))));
											hasTaxFree = 1;
											taxFreeSum = taxFreeSum + vb.parseAmount(ba, BA.ObjectToString(supplyAmounts.Get(index)))
													+ vb.parseAmount(ba, BA.ObjectToString(taxAmounts.Get(index)));
										}
									}
									// detailCount is the number of data rows and equals itemCount.
									// The barcode loop reads itemNames by it.
									taxFreeTotal = taxFreeSum;
									itemCount = rowCount;
									detailCount = lastRow;
									break;
								}
								itemCount = rowCount;
								taxFreeTotal = 0.0;
								hasTaxFree = 0;
								detailCount = lastRow;
								break;
							}
							String message = "\ucd9c\ub825\ud560 \uc804\ud45c\uac00 \uc5c6\uc2b5\ub2c8\ub2e4." + "\n"
									+ "\ub2e4\ub978 \uc0ac\uc6a9\uc790\uc5d0 \uc758\ud574" + "\n\ubcc0\uacbd\ub418\uc5c8\ub294\uac00 \ubaa9\ub85d\uc744";
							message = message + "\n\uc0c8\ub85c\uace0\uce68\uc73c\ub85c \uac31\uc2e0\ud6c4";
							message = message + "\n\ub2e4\uc2dc \ud655\uc778\ud558\uc2ed\uc2dc\uc624.";
							vb.showInfoMessage(ba, message, "\ucd9c\ub825 \ub300\uc0c1 \ud655\uc778");
							return "\ucd9c\ub825\uc804\ud45c\uc5c6\uc74c";
						}
						modcomm.showNetworkStatus(ba, "153");
						return "\uc5f0\uacb0\uc548\ub428";
					}
				}
				// Barcodes are looked up only when barcode printing is on and the slip has at
				// least one detail row.
				if (main._gblbool프린터_바코드인쇄 && detailCount > 0) {
					// barcodes are looked up with at most 100 item names per query
					List conditionChunks = new List();
					conditionChunks.Initialize();
					int chunkClosed = 0;
					String chunk = "";
					// Every hundredth name closes a chunk, so each product query has at most 100
					// OR terms. For 250 items the chunks hold items 1–100, 101–200 and 201–250,
					// and the last one is added after the loop. For exactly 200, chunkClosed is 1,
					// so no empty trailing chunk is added.
					for (int itemNo = 1; itemNo <= detailCount; itemNo++) {
						String itemName = BA.ObjectToString(itemNames.Get(itemNo - 1)).replace("'", "''");
						if (itemNo % 100 == 0) {
							conditionChunks.Add(chunk + "\ud488\uba85='" + itemName + "' Or ");
							chunk = "";
							chunkClosed = 1;
						} else {
							chunk = chunk + "\ud488\uba85='" + itemName + "' Or ";
							chunkClosed = 0;
						}
					}
					if (chunkClosed == 0) {
						conditionChunks.Add(chunk);
					}
					List productNames = new List();
					List productBarcodes = new List();
					productNames.Initialize();
					productBarcodes.Initialize();
					int lastChunk = conditionChunks.getSize() - 1;
					int chunkIndex = 0;
					int foundCount = itemCount;
					while (chunkIndex <= lastChunk) {
						String condition = vb.trimText(ba, BA.ObjectToString(conditionChunks.Get(chunkIndex)));
						int nextFoundCount;
						int lastIndex;
						// Each term ends in " Or ". Trimming leaves "Or" at the end, and dropping
						// the last two characters removes it. A chunk of two characters or fewer
						// after trimming sends no query.
						if (condition.length() > 2) {
							String whereCondition = "(" + vb.leftChars(ba, condition, condition.length() - 2) + ")";
							String productQuery = "Select \ud488\uba85,\ubc14\ucf54\ub4dc From \uc81c\ud488_\uc790\ub8cc Where "
									+ whereCondition;
							productNames.Clear();
							productBarcodes.Clear();
							List productRows = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
									main.dbConnection.Query(moddb.adjustQueryForServer(ba, productQuery)));
							if (!productRows.IsInitialized()) {
								modcomm.showNetworkStatus(ba, "154");
								return "\uc5f0\uacb0\uc548\ub428";
							}
							int columnCount = ((List) AbsObjectWrapper.ConvertToWrapper(new List(),
									(java.util.List) productRows.Get(0))).getSize();
							int lastRow = productRows.getSize() - 1;
							if (lastRow > 0) {
								int row = 1;
								int found = foundCount;
								for (; row <= lastRow; row++) {
									List productRow = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
											(java.util.List) productRows.Get(row));
									String productName = "";
									String barcode = "";
									int lastColumn = columnCount - 1;
									for (int column = 0; column <= lastColumn; column++) {
										switch (column) {
											case 0:
												productName = BA.ObjectToString(productRow.Get(column));
												if (productName.trim().toUpperCase().equals("NULL")) {
													productName = "";
												}
												break;
											case 1:
												barcode = BA.ObjectToString(productRow.Get(column));
												if (barcode.trim().toUpperCase().equals("NULL")) {
													barcode = "";
												}
												break;
											default:
												break;
										}
									}
									productNames.Add(productName);
									productBarcodes.Add(barcode);
									found++;
								}
								nextFoundCount = found;
								// the row counter is shared with the chunk counter
								lastIndex = row;
							} else {
								String message = "\ucd9c\ub825\ud560 \uc804\ud45c\uac00 \uc5c6\uc2b5\ub2c8\ub2e4." + "\n"
										+ "\ub2e4\ub978 \uc0ac\uc6a9\uc790\uc5d0 \uc758\ud574" + "\n\ubcc0\uacbd\ub418\uc5c8\ub294\uac00 \ubaa9\ub85d\uc744";
								message = message + "\n\uc0c8\ub85c\uace0\uce68\uc73c\ub85c \uac31\uc2e0\ud6c4";
								message = message + "\n\ub2e4\uc2dc \ud655\uc778\ud558\uc2ed\uc2dc\uc624.";
								nextFoundCount = foundCount;
								lastIndex = chunkIndex;
							}
						} else {
							nextFoundCount = foundCount;
							lastIndex = chunkIndex;
						}
						chunkIndex = lastIndex + 1;
						foundCount = nextFoundCount;
					}
					// Items are matched to products by exact name, and the first match wins. An
					// item with no match keeps its "" barcode.
					int lastItem = itemNames.getSize() - 1;
					for (int index = 0; index <= lastItem; index++) {
						int lastProduct = productNames.getSize() - 1;
						for (int product = 0; product <= lastProduct; product++) {
							if (itemNames.Get(index).equals(productNames.Get(product))) {
								barcodes.Set(index, productBarcodes.Get(product));
								break;
							}
						}
					}
				}
				String receiptText = "";
				long labelWidth;
				long amountWidth;
				long vatLabelWidth;
				long vatAmountWidth;
				String separatorLine;
				// The narrow layout uses a 6-byte label with an 11-byte amount and a 31-character
				// separator. The wide layout uses 12 and 12 with a 47-character separator.
				if (main._gblreg프린터_프린터인치.equals("2\uc778\uce58")) {
					labelWidth = 6L;
					amountWidth = 11L;
					vatLabelWidth = 20L;
					vatAmountWidth = 11L;
					separatorLine = "-------------------------------\n";
				} else {
					labelWidth = 12L;
					amountWidth = 12L;
					vatLabelWidth = 34L;
					vatAmountWidth = 12L;
					separatorLine = "-----------------------------------------------\n";
				}
				// The copy count is truncated to an int. A value of 0 or below skips the loop, and
				// the method then returns an empty string. Supply and tax totals are reset for
				// every copy.
				int copies = (int) main._gbldbl프린터_인쇄매수;
				for (int copy = 1; copy <= copies; copy++) {
					double supplyTotal = 0.0;
					double taxTotal = 0.0;
					String header = "/" + _gblstr영수증all_제목;
					header = header + "\n" + ".";
					if (!vb.trimText(ba, _gblstr영수증all_상단1).equals("")) {
						header = header + "\n" + _gblstr영수증all_상단1;
					}
					if (!vb.trimText(ba, _gblstr영수증all_상단2).equals("")) {
						header = header + "\n" + _gblstr영수증all_상단2;
					}
					if (!vb.trimText(ba, _gblstr영수증all_상단3).equals("")) {
						header = header + "\n" + _gblstr영수증all_상단3;
					}
					if (!vb.trimText(ba, _gblstr영수증all_상단4).equals("")) {
						header = header + "\n" + _gblstr영수증all_상단4;
					}
					header = header + "\n" + "";
					header = header + "\n";
					// Each copy is built on top of the text of the copies before it, so the final
					// receiptText holds all copies in order.
					String page = receiptText + header;
					if (_gblbool영수증_전표구분사용) {
						if (slipType.equals("\ud488\uba85")) {
							page = page + _gblstr영수용어all_전표구분 + ": " + "\n";
						} else {
							page = page + _gblstr영수용어all_전표구분 + ": " + slipTypeLabel(ba, slipType) + "\n";
						}
					}
					if (_gblbool영수증_고객명사용) {
						// This one customer name prints the general term instead of the name
						// itself.
						if (vb.trimText(ba, customerName).equals("\uc77c\ubc18\uc18c\ube44\uc790")) {
							page = page + _gblstr영수용어all_고객명 + ": " + _gblstr영수용어all_일반 + "\n";
						} else {
							page = page + _gblstr영수용어all_고객명 + ": " + vb.trimText(ba, customerName) + "\n";
						}
					}
					if (_gblbool영수증_담당자사용) {
						page = page + _gblstr영수용어all_담당자 + ": " + modcomm._gblstr서버설정onlyp_담당자 + "\n";
					}
					if (_gblbool영수증_발행일사용) {
						// On a slip dated today the current time is printed after the date. Other
						// dates print alone.
						if (!displayDate.equals(vb.todayDate(ba))) {
							page = page + _gblstr영수용어all_날짜 + ": " + displayDate + "\n";
						} else {
							page = page + _gblstr영수용어all_날짜 + ": " + vb.todayDate(ba) + " " + vb.currentTime(ba) + "\n";
						}
					}
					// The slip-type switches below match on this two-character part of slipType. A
					// type matching none of the six keys prints only the header, payment block and
					// footer.
					String slipKindPrefix = vb.midString(ba, slipType, 1, 2);
					switch (BA.switchObjectToInt(slipKindPrefix, "\uc218\uae08", "\uc9c0\uae09", "\ub9e4\ucd9c", "\ubc18\uc785",
							"\ubc18\ucd9c", "\ub9e4\uc785")) {
						case 0:
						case 1: {
							String body = page + separatorLine;
							String amountText;
							String amountLabel;
							if (slipKindPrefix.equals("\uc9c0\uae09")) {
								amountText = vb.formatAmount(ba, BA.NumberToString(withdrawalAmount)) + "\n";
								// Label rule used throughout: a term longer than labelWidth bytes
								// is cut to that width, and a shorter one is right-padded with
								// spaces. Amounts are then left-padded, so "12,000\n" (7 bytes)
								// gets 4 spaces to fill 11.
								if (vb.byteLength(ba, _gblstr영수용어all_지급) > labelWidth) {
									amountLabel = vb.leftBytes(ba, _gblstr영수용어all_지급, (int) labelWidth);
								} else {
									String term = _gblstr영수용어all_지급;
									amountLabel = term + vb.padSpaces(ba, (int) (labelWidth - vb.byteLength(ba, term)));
								}
							} else {
								amountText = vb.formatAmount(ba, BA.NumberToString(depositAmount)) + "\n";
								if (vb.byteLength(ba, _gblstr영수용어all_수금) > labelWidth) {
									amountLabel = vb.leftBytes(ba, _gblstr영수용어all_수금, (int) labelWidth);
								} else {
									String term = _gblstr영수용어all_수금;
									amountLabel = term + vb.padSpaces(ba, (int) (labelWidth - vb.byteLength(ba, term)));
								}
							}
							if (vb.byteLength(ba, amountText) < amountWidth) {
								amountText = vb.padSpaces(ba, (int) (amountWidth - vb.byteLength(ba, amountText))) + amountText;
							}
							body = body + "/" + amountLabel + amountText;
							if (discountAmount > 0.0) {
								String discountLabel;
								if (vb.byteLength(ba, _gblstr영수용어all_에누리) > labelWidth) {
									discountLabel = vb.leftBytes(ba, _gblstr영수용어all_에누리, (int) labelWidth);
								} else {
									String term = _gblstr영수용어all_에누리;
									discountLabel = term + vb.padSpaces(ba, (int) (labelWidth - vb.byteLength(ba, term)));
								}
								String discountText = vb.formatAmount(ba, BA.NumberToString(discountAmount)) + "\n";
								if (vb.byteLength(ba, discountText) < amountWidth) {
									discountText = vb.padSpaces(ba, (int) (amountWidth - vb.byteLength(ba, discountText)))
											+ discountText;
								}
								body = body + "/" + discountLabel + discountText;
							}
							// Balance lines are skipped when the first five characters of
							// main.selectedCustomerName match the general-consumer name. The
							// customerName argument is not what is checked here.
							if (main._gblbool프린터_미수잔액인쇄) {
								if (!vb.leftChars(ba, main.selectedCustomerName, 5L).equals("\uc77c\ubc18\uc18c\ube44\uc790")) {
									String previousLabel;
									if (vb.byteLength(ba, _gblstr영수용어all_전잔액) > labelWidth) {
										previousLabel = vb.leftBytes(ba, _gblstr영수용어all_전잔액, (int) labelWidth);
									} else {
										String term = _gblstr영수용어all_전잔액;
										previousLabel = term + vb.padSpaces(ba, (int) (labelWidth - vb.byteLength(ba, term)));
									}
									String previousText = vb.formatAmount(ba, BA.NumberToString(previousBalance)) + "\n";
									if (vb.byteLength(ba, previousText) < amountWidth) {
										previousText = vb.padSpaces(ba, (int) (amountWidth - vb.byteLength(ba, previousText)))
												+ previousText;
									}
									body = body + "/" + previousLabel + previousText;
									switch (BA.switchObjectToInt(slipKindPrefix, "\uc218\uae08", "\uc9c0\uae09")) {
										case 0: {
											String balanceText = vb.formatAmount(ba, BA.NumberToString(balanceTotal)) + "\n";
											String balanceLabel;
											if (main._gblreg프린터_프린터인치.equals("2\uc778\uce58")) {
												String shortLabel;
												// On the narrow printer, a balance under 1,000,000
												// gets an 8-byte label and an amount padded to 9
												// bytes (amountWidth − 2). Larger balances get a
												// 6-byte label and an 11-byte amount. Both add up to
												// the same 17 bytes.
												if (balanceTotal < 1E06) {
													if (vb.byteLength(ba, balanceText) < amountWidth) {
														balanceText = vb.padSpaces(ba,
																(int) (amountWidth - 2L - vb.byteLength(ba, balanceText)))
																+ balanceText;
													}
													if (vb.byteLength(ba, _gblstr영수용어all_미수잔액) > 8L) {
														shortLabel = vb.leftBytes(ba, _gblstr영수용어all_미수잔액, 8);
													} else {
														String term = _gblstr영수용어all_미수잔액;
														shortLabel = term + vb.padSpaces(ba, (int) (8L - vb.byteLength(ba, term)));
													}
												} else {
													if (vb.byteLength(ba, balanceText) < amountWidth) {
														balanceText = vb.padSpaces(ba,
																(int) (amountWidth - vb.byteLength(ba, balanceText)))
																+ balanceText;
													}
													if (vb.byteLength(ba, _gblstr영수용어all_미수잔액) > 6L) {
														shortLabel = vb.leftBytes(ba, _gblstr영수용어all_미수잔액, 6);
													} else {
														String term = _gblstr영수용어all_미수잔액;
														shortLabel = term + vb.padSpaces(ba, (int) (6L - vb.byteLength(ba, term)));
													}
													if (shortLabel.equals("\ubbf8\uc218\uc794")) {
														shortLabel = "\ubbf8\uc218\uc561";
													}
												}
												balanceLabel = shortLabel;
												labelWidth = 6L;
											} else {
												if (vb.byteLength(ba, balanceText) < amountWidth) {
													balanceText = vb.padSpaces(ba,
															(int) (amountWidth - vb.byteLength(ba, balanceText)))
															+ balanceText;
												}
												if (vb.byteLength(ba, _gblstr영수용어all_미수잔액) > labelWidth) {
													balanceLabel = vb.leftBytes(ba, _gblstr영수용어all_미수잔액, (int) labelWidth);
												} else {
													String term = _gblstr영수용어all_미수잔액;
													balanceLabel = term
															+ vb.padSpaces(ba, (int) (labelWidth - vb.byteLength(ba, term)));
												}
											}
											body = body + "/" + balanceLabel + balanceText;
											break;
										}
										case 1: {
											String balanceLabel;
											if (vb.byteLength(ba, _gblstr영수용어all_현잔액) > labelWidth) {
												balanceLabel = vb.leftBytes(ba, _gblstr영수용어all_현잔액, (int) labelWidth);
											} else {
												String term = _gblstr영수용어all_현잔액;
												balanceLabel = term + vb.padSpaces(ba, (int) (labelWidth - vb.byteLength(ba, term)));
											}
											String balanceText = vb.formatAmount(ba, BA.NumberToString(balanceTotal)) + "\n";
											if (vb.byteLength(ba, balanceText) < amountWidth) {
												balanceText = vb.padSpaces(ba,
														(int) (amountWidth - vb.byteLength(ba, balanceText)))
														+ balanceText;
											}
											body = body + "/" + balanceLabel + balanceText;
											break;
										}
										default:
											break;
									}
								}
							}
							page = body + separatorLine;
							break;
						}
						case 2:
						case 3:
						case 4:
						case 5: {
							String nameHeader;
							// The item-name header is cut to 6 bytes, never padded. Its length
							// sets the price column width.
							if (vb.byteLength(ba, _gblstr영수용어all_품명) > 6) {
								nameHeader = vb.leftBytes(ba, _gblstr영수용어all_품명, 6);
							} else {
								nameHeader = _gblstr영수용어all_품명;
							}
							int priceWidth = 8;
							String priceHeader;
							String quantityHeader;
							String amountHeader;
							if (main._gblreg프린터_프린터인치.equals("2\uc778\uce58")) {
								// The price column shrinks by one byte for each byte the name
								// header has past four, so name plus price stays at 12 bytes (4+8,
								// 5+7, 6+6). With 8 for quantity and 10 for amount, the header row
								// is 30 bytes against the 31-character separator.
								if (vb.byteLength(ba, nameHeader) < 5) {
									priceWidth = 8;
								} else if (vb.byteLength(ba, nameHeader) == 5) {
									priceWidth = 7;
								} else if (vb.byteLength(ba, nameHeader) == 6) {
									priceWidth = 6;
								}
								if (vb.byteLength(ba, _gblstr영수용어all_단가) > priceWidth) {
									priceHeader = vb.leftBytes(ba, _gblstr영수용어all_단가, priceWidth);
								} else {
									String term = _gblstr영수용어all_단가;
									priceHeader = vb.padSpaces(ba, priceWidth - vb.byteLength(ba, term)) + term;
								}
								// Unless the print method is the normal one, the price and amount
								// headers become blank space of the same width. The one-line
								// method blanks the quantity header as well.
								if (!main._gblstr프린터_단가인쇄방법.equals("\uc815\uc0c1\uc778\uc1c4")) {
									priceHeader = vb.padSpaces(ba, priceWidth);
								}
								if (vb.byteLength(ba, _gblstr영수용어all_수량) > 8) {
									quantityHeader = vb.leftBytes(ba, _gblstr영수용어all_수량, 8);
								} else {
									String term = _gblstr영수용어all_수량;
									quantityHeader = vb.padSpaces(ba, 8 - vb.byteLength(ba, term)) + term;
								}
								if (main._gblstr프린터_단가인쇄방법.equals("\ub0b4\uc5ed\ud55c\uc904\uacfc\ud558\ub2e8\ud569\uacc4\ub9cc\uc778\uc1c4")) {
									quantityHeader = vb.padSpaces(ba, 8);
								}
								if (vb.byteLength(ba, _gblstr영수용어all_금액) > 10) {
									amountHeader = vb.leftBytes(ba, _gblstr영수용어all_금액, 10);
								} else {
									String term = _gblstr영수용어all_금액;
									amountHeader = vb.padSpaces(ba, 10 - vb.byteLength(ba, term)) + term;
								}
								if (!main._gblstr프린터_단가인쇄방법.equals("\uc815\uc0c1\uc778\uc1c4")) {
									amountHeader = vb.padSpaces(ba, 10);
								}
							} else {
								// The wide layout follows the same rule: name plus price stays at
								// 28 bytes (4+24, 5+23, 6+22). Adding 8 and 11 gives 47, the
								// length of the wide separator.
								priceWidth = 24;
								if (vb.byteLength(ba, nameHeader) < 5) {
									priceWidth = 24;
								} else if (vb.byteLength(ba, nameHeader) == 5) {
									priceWidth = 23;
								} else if (vb.byteLength(ba, nameHeader) == 6) {
									priceWidth = 22;
								}
								if (vb.byteLength(ba, _gblstr영수용어all_단가) > priceWidth) {
									priceHeader = vb.leftBytes(ba, _gblstr영수용어all_단가, priceWidth);
								} else {
									String term = _gblstr영수용어all_단가;
									priceHeader = vb.padSpaces(ba, priceWidth - vb.byteLength(ba, term)) + term;
								}
								if (!main._gblstr프린터_단가인쇄방법.equals("\uc815\uc0c1\uc778\uc1c4")) {
									priceHeader = vb.padSpaces(ba, priceWidth);
								}
								if (vb.byteLength(ba, _gblstr영수용어all_수량) > 8) {
									quantityHeader = vb.leftBytes(ba, _gblstr영수용어all_수량, 8);
								} else {
									String term = _gblstr영수용어all_수량;
									quantityHeader = vb.padSpaces(ba, 8 - vb.byteLength(ba, term)) + term;
								}
								if (main._gblstr프린터_단가인쇄방법.equals("\ub0b4\uc5ed\ud55c\uc904\uacfc\ud558\ub2e8\ud569\uacc4\ub9cc\uc778\uc1c4")) {
									quantityHeader = vb.padSpaces(ba, 8);
								}
								if (vb.byteLength(ba, _gblstr영수용어all_금액) > 11) {
									amountHeader = vb.leftBytes(ba, _gblstr영수용어all_금액, 11);
								} else {
									String term = _gblstr영수용어all_금액;
									amountHeader = vb.padSpaces(ba, 11 - vb.byteLength(ba, term)) + term;
								}
								if (!main._gblstr프린터_단가인쇄방법.equals("\uc815\uc0c1\uc778\uc1c4")) {
									amountHeader = vb.padSpaces(ba, 11);
								}
							}
							String lines = page + separatorLine + nameHeader + priceHeader + quantityHeader + amountHeader
									+ "\n";
							lines = lines + separatorLine;
							int lastItem = itemNames.getSize() - 1;
							for (int index = 0; index <= lastItem; index++) {
								String itemName = BA.ObjectToString(itemNames.Get(index));
								// tax-free items are marked with a leading asterisk
								String itemLine = !taxFreeAmounts.Get(index).equals("")
										? "*" + Common.NumberFormat(index + 1, 2, 0) + ") " + itemName + "\n"
										: Common.NumberFormat(index + 1, 2, 0) + ") " + itemName + "\n";
								// The one-line method prints only the first item's name, plus the
								// count of the rest (4 when there are five items). Totals are
								// still summed over every item.
								if (main._gblstr프린터_단가인쇄방법.equals("\ub0b4\uc5ed\ud55c\uc904\uacfc\ud558\ub2e8\ud569\uacc4\ub9cc\uc778\uc1c4")) {
									if (index == 0) {
										if (itemNames.getSize() == 1) {
											lines = lines + itemName + "\n";
										} else {
											lines = lines + itemName + " \uc678 " + BA.NumberToString(itemNames.getSize() - 1)
													+ "\uc885\n";
										}
									}
								} else {
									String itemBlock = lines + itemLine;
									String barcodeText = "";
									if (main._gblbool프린터_바코드인쇄) {
										if (main._gblreg프린터_프린터인치.equals("2\uc778\uce58")) {
											barcodeText = BA.ObjectToString(barcodes.Get(index));
											if (!barcodeText.equals("")) {
												itemBlock = itemBlock + barcodeText + "\n";
											}
										} else {
											String barcode = BA.ObjectToString(barcodes.Get(index));
											if (vb.byteLength(ba, barcode) > 16) {
												barcodeText = vb.leftBytes(ba, barcode, 16);
											} else {
												barcodeText = barcode + vb.padSpaces(ba, 16 - vb.byteLength(ba, barcode));
											}
										}
									} else {
										if (main._gblreg프린터_프린터인치.equals("3\uc778\uce58")) {
											barcodeText = vb.padSpaces(ba, 16);
										}
									}
									double unitPrice;
									// When an item has tax, the printed unit price is the gross
									// amount divided by quantity. For example, supply 10,000 + tax
									// 1,000 over quantity 2 prints 5,500. A zero quantity prints 0
									// rather than dividing. Items without tax use the stored unit
									// price.
									if (vb.parseAmount(ba, BA.ObjectToString(taxAmounts.Get(index))) == 0.0) {
										unitPrice = vb.parseAmount(ba, BA.ObjectToString(unitPrices.Get(index)));
									} else {
										double supply = vb.parseAmount(ba, BA.ObjectToString(supplyAmounts.Get(index)));
										double grossAmount = supply + vb.parseAmount(ba, BA.ObjectToString(taxAmounts.Get(index)));
										double quantity = vb.parseAmount(ba, BA.ObjectToString(quantities.Get(index)));
										unitPrice = quantity != 0.0 ? grossAmount / quantity : 0.0;
									}
									String priceText = vb.formatPrice(ba, BA.NumberToString(unitPrice));
									if (!main._gblstr프린터_단가인쇄방법.equals("\uc815\uc0c1\uc778\uc1c4")) {
										priceText = "";
									}
									// Each detail line keeps the same total width either way. With
									// units it is price 11 + quantity 6 + unit 4 + amount 10 = 31
									// bytes. Without units it is 12 + 8 + 11 = 31. The wide
									// printer adds the 16-byte barcode column, making 47.
									if (main._gblbool프린터_단위인쇄) {
										if (vb.byteLength(ba, priceText) < 11) {
											priceText = vb.padSpaces(ba, 11 - vb.byteLength(ba, priceText)) + priceText;
										}
									} else {
										if (vb.byteLength(ba, priceText) < 12) {
											priceText = vb.padSpaces(ba, 12 - vb.byteLength(ba, priceText)) + priceText;
										}
									}
									String quantityText = vb.formatQuantity(ba, BA.ObjectToString(quantities.Get(index)));
									if (main._gblbool프린터_단위인쇄) {
										if (vb.byteLength(ba, quantityText) < 6) {
											quantityText = vb.padSpaces(ba, 6 - vb.byteLength(ba, quantityText)) + quantityText;
										}
										String unit = BA.ObjectToString(units.Get(index));
										String unitText;
										if (vb.byteLength(ba, unit) < 4) {
											unitText = unit + vb.padSpaces(ba, 4 - vb.byteLength(ba, unit));
										} else {
											unitText = vb.leftBytes(ba, unit, 4);
										}
										quantityText = quantityText + unitText;
									} else {
										if (vb.byteLength(ba, quantityText) < 8) {
											quantityText = vb.padSpaces(ba, 8 - vb.byteLength(ba, quantityText)) + quantityText;
										}
									}
									double supply = vb.parseAmount(ba, BA.ObjectToString(supplyAmounts.Get(index)));
									String amountCell = vb.formatAmount(ba,
											BA.NumberToString(supply + vb.parseAmount(ba, BA.ObjectToString(taxAmounts.Get(index)))));
									if (main._gblbool프린터_단위인쇄) {
										if (vb.byteLength(ba, amountCell) < 10) {
											amountCell = vb.padSpaces(ba, 10 - vb.byteLength(ba, amountCell)) + amountCell;
										}
									} else {
										if (vb.byteLength(ba, amountCell) < 11) {
											amountCell = vb.padSpaces(ba, 11 - vb.byteLength(ba, amountCell)) + amountCell;
										}
									}
									if (!main._gblstr프린터_단가인쇄방법.equals("\uc815\uc0c1\uc778\uc1c4")) {
										amountCell = "";
									}
									String detailLine = main._gblreg프린터_프린터인치.equals("2\uc778\uce58")
											? priceText + quantityText + amountCell + "\n"
											: barcodeText + priceText + quantityText + amountCell + "\n";
									lines = itemBlock + detailLine;
								}
								// Supply and tax are summed for every item whatever the print
								// method, so the totals always cover the whole slip.
								supplyTotal = supplyTotal + vb.parseAmount(ba, BA.ObjectToString(supplyAmounts.Get(index)));
								taxTotal = taxTotal + vb.parseAmount(ba, BA.ObjectToString(taxAmounts.Get(index)));
							}
							double grandTotal = supplyTotal + taxTotal;
							String totals = lines + separatorLine;
							String totalText = vb.formatAmount(ba, BA.NumberToString(grandTotal)) + "\n";
							String totalLabel;
							if (slipKindPrefix.equals("\ubc18\uc785")) {
								if (vb.byteLength(ba, _gblstr영수용어all_반입합계) > labelWidth) {
									totalLabel = vb.leftBytes(ba, _gblstr영수용어all_반입합계, (int) labelWidth);
								} else {
									String term = _gblstr영수용어all_반입합계;
									totalLabel = term + vb.padSpaces(ba, (int) (labelWidth - vb.byteLength(ba, term)));
								}
							} else {
								if (vb.byteLength(ba, _gblstr영수용어all_합계) > labelWidth) {
									totalLabel = vb.leftBytes(ba, _gblstr영수용어all_합계, (int) labelWidth);
								} else {
									String term = _gblstr영수용어all_합계;
									totalLabel = term + vb.padSpaces(ba, (int) (labelWidth - vb.byteLength(ba, term)));
								}
							}
							if (vb.byteLength(ba, totalText) < amountWidth) {
								totalText = vb.padSpaces(ba, (int) (amountWidth - vb.byteLength(ba, totalText))) + totalText;
							}
							// The method that hides prices, amounts and totals drops the whole
							// totals block, and the discount line with it.
							if (!main._gblstr프린터_단가인쇄방법.equals("\ub2e8\uac00\uae08\uc561\ud569\uacc4\ubaa8\ub450\uc778\uc1c4\uc548\ud568")) {
								switch (BA.switchObjectToInt(modcomm._gblstr서버설정all_영수증인쇄부가세표기여부,
										"\ud45c\uae30\uc548\ud568", "\uc804\uccb4", "\uc77c\ubd80")) {
									case 0:
										totals = totals + "/" + totalLabel + totalText;
										break;
									case 1:
									// Cases 1 and 2 build the same block. hasTaxFree can only be 1
									// after the per-item check above, which runs for the case 2
									// value alone.
									case 2: {
										String sumTerm = _gblstr영수용어all_합계;
										String sumLabel = sumTerm
												+ vb.padSpaces(ba, (int) (vatLabelWidth - vb.byteLength(ba, sumTerm)));
										String sumAmount = vb.formatAmount(ba, BA.NumberToString(grandTotal));
										String sumValue = vb.padSpaces(ba, (int) (vatAmountWidth - vb.byteLength(ba, sumAmount)))
												+ sumAmount;
										String vatBlock = totals + sumLabel + sumValue + "\n";
										double taxableAmount;
										double vatAmount;
										if (hasTaxFree == 1) {
											// Only the part that is not tax-free is split into
											// taxable value and VAT. For grandTotal 11,000,
											// taxFreeTotal 1,000 and divisor d, taxable = 10,000 /
											// d and VAT = 10,000 − taxable.
											taxableAmount = (grandTotal - taxFreeTotal) / modcomm._gbldbl부가세곱셈1_1;
											vatAmount = grandTotal - taxFreeTotal - taxableAmount;
											// VAT-block labels are padded to vatLabelWidth but
											// never truncated. Their amounts are right-aligned in
											// vatAmountWidth: 20+11 = 31 bytes narrow, 34+12 = 46
											// wide. Unlike the total lines, these carry no "/"
											// prefix.
											String freeLabel = "\uba74\uc138\ubb3c\ud488\uac00" + vb.padSpaces(ba,
													(int) (vatLabelWidth - vb.byteLength(ba, "\uba74\uc138\ubb3c\ud488\uac00")));
											String freeAmount = vb.formatAmount(ba, BA.NumberToString(taxFreeTotal));
											String freeValue = vb.padSpaces(ba,
													(int) (vatAmountWidth - vb.byteLength(ba, freeAmount))) + freeAmount;
											vatBlock = vatBlock + freeLabel + freeValue + "\n";
										} else {
											taxableAmount = grandTotal / modcomm._gbldbl부가세곱셈1_1;
											vatAmount = grandTotal - taxableAmount;
										}
										// When every item is tax-free the taxable amount is 0, and
										// both the taxable and the VAT lines are left out.
										if (taxableAmount != 0.0) {
											String taxableLabel = "\uacfc\uc138\ubb3c\ud488\uac00" + vb.padSpaces(ba,
													(int) (vatLabelWidth - vb.byteLength(ba, "\uacfc\uc138\ubb3c\ud488\uac00")));
											String taxableText = vb.formatAmount(ba, BA.NumberToString(taxableAmount));
											String taxableValue = vb.padSpaces(ba,
													(int) (vatAmountWidth - vb.byteLength(ba, taxableText))) + taxableText;
											vatBlock = vatBlock + taxableLabel + taxableValue + "\n";
											String vatLabel = "\ubd80\uac00\uc138" + vb.padSpaces(ba,
													(int) (vatLabelWidth - vb.byteLength(ba, "\ubd80\uac00\uc138")));
											String vatText = vb.formatAmount(ba, BA.NumberToString(vatAmount));
											String vatValue = vb.padSpaces(ba,
													(int) (vatAmountWidth - vb.byteLength(ba, vatText))) + vatText;
											vatBlock = vatBlock + vatLabel + vatValue + "\n";
										}
										totals = vatBlock + "/" + totalLabel + totalText;
										break;
									}
									default:
										totals = totals + "/" + totalLabel + totalText;
										break;
								}
							}
							if (discountAmount > 0.0) {
								String discountLabel;
								if (vb.byteLength(ba, _gblstr영수용어all_에누리) > labelWidth) {
									discountLabel = vb.leftBytes(ba, _gblstr영수용어all_에누리, (int) labelWidth);
								} else {
									String term = _gblstr영수용어all_에누리;
									discountLabel = term + vb.padSpaces(ba, (int) (labelWidth - vb.byteLength(ba, term)));
								}
								String discountText = vb.formatAmount(ba, BA.NumberToString(discountAmount)) + "\n";
								if (vb.byteLength(ba, discountText) < amountWidth) {
									discountText = vb.padSpaces(ba, (int) (amountWidth - vb.byteLength(ba, discountText)))
											+ discountText;
								}
								if (!main._gblstr프린터_단가인쇄방법.equals("\ub2e8\uac00\uae08\uc561\ud569\uacc4\ubaa8\ub450\uc778\uc1c4\uc548\ud568")) {
									totals = totals + "/" + discountLabel + discountText;
								}
							}
							if (main._gblbool프린터_미수잔액인쇄) {
								if (!vb.leftChars(ba, main.selectedCustomerName, 5L).equals("\uc77c\ubc18\uc18c\ube44\uc790")) {
									String previousLabel;
									if (vb.byteLength(ba, _gblstr영수용어all_전잔액) > labelWidth) {
										previousLabel = vb.leftBytes(ba, _gblstr영수용어all_전잔액, (int) labelWidth);
									} else {
										String term = _gblstr영수용어all_전잔액;
										previousLabel = term + vb.padSpaces(ba, (int) (labelWidth - vb.byteLength(ba, term)));
									}
									String previousText = vb.formatAmount(ba, BA.NumberToString(previousBalance)) + "\n";
									if (vb.byteLength(ba, previousText) < amountWidth) {
										previousText = vb.padSpaces(ba, (int) (amountWidth - vb.byteLength(ba, previousText)))
												+ previousText;
									}
									totals = totals + "/" + previousLabel + previousText;
									// Both switches take the same four keys in the same order. The
									// first two get the deposit line and the unpaid-balance label;
									// the last two get the withdrawal line and the current-balance
									// label.
									switch (BA.switchObjectToInt(slipKindPrefix, "\ub9e4\ucd9c", "\ubc18\ucd9c",
											"\ub9e4\uc785", "\ubc18\uc785")) {
										case 0:
										case 1: {
											String depositLabel;
											if (vb.byteLength(ba, _gblstr영수용어all_입금액) > labelWidth) {
												depositLabel = vb.leftBytes(ba, _gblstr영수용어all_입금액, (int) labelWidth);
											} else {
												String term = _gblstr영수용어all_입금액;
												depositLabel = term + vb.padSpaces(ba, (int) (labelWidth - vb.byteLength(ba, term)));
											}
											String depositText = vb.formatAmount(ba, BA.NumberToString(depositAmount)) + "\n";
											if (vb.byteLength(ba, depositText) < amountWidth) {
												depositText = vb.padSpaces(ba,
														(int) (amountWidth - vb.byteLength(ba, depositText))) + depositText;
											}
											totals = totals + "/" + depositLabel + depositText;
											break;
										}
										case 2:
										case 3: {
											String withdrawalLabel;
											if (vb.byteLength(ba, _gblstr영수용어all_출금액) > labelWidth) {
												withdrawalLabel = vb.leftBytes(ba, _gblstr영수용어all_출금액, (int) labelWidth);
											} else {
												String term = _gblstr영수용어all_출금액;
												withdrawalLabel = term
														+ vb.padSpaces(ba, (int) (labelWidth - vb.byteLength(ba, term)));
											}
											String withdrawalText = vb.formatAmount(ba, BA.NumberToString(withdrawalAmount)) + "\n";
											if (vb.byteLength(ba, withdrawalText) < amountWidth) {
												withdrawalText = vb.padSpaces(ba,
														(int) (amountWidth - vb.byteLength(ba, withdrawalText))) + withdrawalText;
											}
											totals = totals + "/" + withdrawalLabel + withdrawalText;
											break;
										}
										default:
											break;
									}
									switch (BA.switchObjectToInt(slipKindPrefix, "\ub9e4\ucd9c", "\ubc18\ucd9c",
											"\ub9e4\uc785", "\ubc18\uc785")) {
										case 0:
										case 1: {
											String balanceText = vb.formatAmount(ba, BA.NumberToString(balanceTotal)) + "\n";
											String balanceLabel;
											if (main._gblreg프린터_프린터인치.equals("2\uc778\uce58")) {
												String shortLabel;
												if (balanceTotal < 1E06) {
													if (vb.byteLength(ba, balanceText) < amountWidth) {
														balanceText = vb.padSpaces(ba,
																(int) (amountWidth - 2L - vb.byteLength(ba, balanceText)))
																+ balanceText;
													}
													if (vb.byteLength(ba, _gblstr영수용어all_미수잔액) > 8L) {
														shortLabel = vb.leftBytes(ba, _gblstr영수용어all_미수잔액, 8);
													} else {
														String term = _gblstr영수용어all_미수잔액;
														shortLabel = term + vb.padSpaces(ba, (int) (8L - vb.byteLength(ba, term)));
													}
												} else {
													if (vb.byteLength(ba, balanceText) < amountWidth) {
														balanceText = vb.padSpaces(ba,
																(int) (amountWidth - vb.byteLength(ba, balanceText)))
																+ balanceText;
													}
													if (vb.byteLength(ba, _gblstr영수용어all_미수잔액) > 6L) {
														shortLabel = vb.leftBytes(ba, _gblstr영수용어all_미수잔액, 6);
													} else {
														String term = _gblstr영수용어all_미수잔액;
														shortLabel = term + vb.padSpaces(ba, (int) (6L - vb.byteLength(ba, term)));
													}
													if (shortLabel.equals("\ubbf8\uc218\uc794")) {
														shortLabel = "\ubbf8\uc218\uc561";
													}
												}
												balanceLabel = shortLabel;
												labelWidth = 6L;
											} else {
												if (vb.byteLength(ba, balanceText) < amountWidth) {
													balanceText = vb.padSpaces(ba,
															(int) (amountWidth - vb.byteLength(ba, balanceText)))
															+ balanceText;
												}
												if (vb.byteLength(ba, _gblstr영수용어all_미수잔액) > labelWidth) {
													balanceLabel = vb.leftBytes(ba, _gblstr영수용어all_미수잔액, (int) labelWidth);
												} else {
													String term = _gblstr영수용어all_미수잔액;
													balanceLabel = term
															+ vb.padSpaces(ba, (int) (labelWidth - vb.byteLength(ba, term)));
												}
											}
											totals = totals + "/" + balanceLabel + balanceText;
											break;
										}
										case 2:
										case 3: {
											String balanceLabel;
											if (vb.byteLength(ba, _gblstr영수용어all_현잔액) > labelWidth) {
												balanceLabel = vb.leftBytes(ba, _gblstr영수용어all_현잔액, (int) labelWidth);
											} else {
												String term = _gblstr영수용어all_현잔액;
												balanceLabel = term + vb.padSpaces(ba, (int) (labelWidth - vb.byteLength(ba, term)));
											}
											String balanceText = vb.formatAmount(ba, BA.NumberToString(balanceTotal)) + "\n";
											if (vb.byteLength(ba, balanceText) < amountWidth) {
												balanceText = vb.padSpaces(ba,
														(int) (amountWidth - vb.byteLength(ba, balanceText))) + balanceText;
											}
											totals = totals + "/" + balanceLabel + balanceText;
											break;
										}
										default:
											break;
									}
								}
							}
							page = totals + separatorLine;
							break;
						}
						default:
							break;
					}
					// The card or cash block is appended to every copy, between the body and the
					// footer.
					if (!paymentReceipt.equals("")) {
						page = page + paymentReceipt + "\n";
					}
					String footer = _gblstr영수증all_하단1;
					if (!vb.trimText(ba, _gblstr영수증all_하단2).equals("")) {
						footer = footer + "\n" + _gblstr영수증all_하단2;
					}
					if (!vb.trimText(ba, _gblstr영수증all_하단3).equals("")) {
						footer = footer + "\n" + _gblstr영수증all_하단3;
					}
					if (!vb.trimText(ba, _gblstr영수증all_하단4).equals("")) {
						footer = footer + "\n" + _gblstr영수증all_하단4;
					}
					if (!vb.trimText(ba, _gblstr영수증all_하단5).equals("")) {
						footer = footer + "\n" + _gblstr영수증all_하단5;
					}
					// with two copies a cut line follows the first one
					if (main._gbldbl프린터_인쇄매수 == 2.0 && copy == 1) {
						String cutFooter = main._gblreg프린터_프린터인치.equals("2\uc778\uce58")
								? footer + "\n" + "-  -  -  -  -  -  -  -  -  -  -"
								: footer + "\n" + "-  -  -  -  -  -  -  -  -  -  -  -  -  -  -  -";
						footer = cutFooter + "\n" + ".";
					}
					receiptText = page + footer + "\n";
				}
				result = receiptText;
			} else {
				String message = "\ucd9c\ub825\ud560 \uc804\ud45c\uac00 \uc5c6\uc2b5\ub2c8\ub2e4." + "\n"
						+ "\ub2e4\ub978 \uc0ac\uc6a9\uc790\uc5d0 \uc758\ud574" + "\n\ubcc0\uacbd\ub418\uc5c8\ub294\uac00 \ubaa9\ub85d\uc744";
				message = message + "\n\uc0c8\ub85c\uace0\uce68\uc73c\ub85c \uac31\uc2e0\ud6c4";
				message = message + "\n\ub2e4\uc2dc \ud655\uc778\ud558\uc2ed\uc2dc\uc624.";
				vb.showInfoMessage(ba, message, "\ucd9c\ub825 \ub300\uc0c1 \ud655\uc778");
				result = "\ucd9c\ub825\uc804\ud45c\uc5c6\uc74c";
			}
		} else {
			// Codes 151–154 tell which query could not run: slip header, card, detail and product
			// lookup, in that order.
			modcomm.showNetworkStatus(ba, "151");
			result = "\uc5f0\uacb0\uc548\ub428";
		}
		return result;
	}
}
