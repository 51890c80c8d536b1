/*
 * Generates synthetic customers, loyalty records, bills and bill line items in memory, then writes
 * the bills and line items to the user management test schema with multi-row native INSERT
 * statements. createBills builds the objects through TestBuilderUtils and assigns their primary
 * keys itself. Every 10000 customers, and after the last one, it hands the accumulated lists to
 * the two batch insert methods and then clears them. Each batch method appends quoted value tuples
 * to one INSERT header and runs the statement through TestDataService every 10000 rows. The static
 * billMap records which user owns each bill from the latest createBills call.
 */
package com.telverix.utils;

import com.telverix.services.TestDataService;
import com.telverix.shopbook.data.entity.Bill;
import com.telverix.shopbook.data.entity.BillLineitem;
import com.telverix.shopbook.data.entity.Loyalty;
import com.telverix.shopbook.data.entity.Organization;
import com.telverix.shopbook.data.entity.StoreUnit;
import com.telverix.shopbook.data.entity.User;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.persistence.Query;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TestBuilderBulkUtils {
	
	private static Logger logger = LoggerFactory.getLogger(TestBuilderBulkUtils.class);
	
	/**
	 * Schema name that prefixes the table names in both insert statements.
	 */
	protected String userManagementTestDB = "user_management_test";
	protected String mastersTestDB = "masters_test";
	protected String warehouseTestDB = "warehouse_test";

	
	// bill id -> user id of the bills created by the last createBills call
	protected static Map<Long, Integer> billMap = null;
	
	/**
	 * Returns the total number of bills created. Customer ids run from 1 to maxCustomerId. Bill
	 * and line item ids are local running counters that start at 1, so every call produces the
	 * same key range. With maxCustomerId 0 the loop never runs and 0 is returned.
	 */
	protected int createBills( Organization organization, StoreUnit storeUnit, int maxCustomerId, int maxBillsPerCustomer,
                                 int maxLineitemsPerBill, int maxBillAmount ) {
		// The previous map is emptied before it is replaced, so any caller still holding the old
		// static reference sees it empty. The new map is a ConcurrentHashMap, which rejects null
		// keys and values.
		if ( billMap != null )
			billMap.clear();
		billMap = new ConcurrentHashMap <Long, Integer> ();

		int batchSize = 10000;
		int numBills = 0, numLineitems = 0;
		List <Bill> billsToBeInserted = new ArrayList <Bill> ();
		List <BillLineitem> billLineitemsToBeInserted = new ArrayList <BillLineitem> ();
		for ( int i = 1; i <= maxCustomerId; i++ ) {
			User user = TestBuilderUtils.createCustomer( organization, "" );
			// The customer key uses the loop index i as the user id within this organization.
			user.setPk( new User.UserPK( i, organization.getId() ) );
			Loyalty loyalty = TestBuilderUtils.createLoyalty( user, "", -1, "", storeUnit, organization );
			loyalty.setPk( new Loyalty.LoyaltyPK( user.getId(), organization.getId() ) );
			// Picks a random count from 1 up to maxBillsPerCustomer - 1. With 5, Math.random()*4
			// lies in [0,4) and truncates to 0..3, giving 1..4. With a value of 1 or less, the
			// product truncates to 0, so the customer gets exactly one bill.
			int numBillsForUser = 1 + ( int ) ( Math.random() * ( maxBillsPerCustomer - 1 ) );
			for ( int j = 0; j < numBillsForUser; j++ ) {
				numBills++;
				float billAmount = ( float ) Math.random() * maxBillAmount;
				Bill bill = TestBuilderUtils.createBill( loyalty, "Bill-" + numBills, DateTime.now().toDate(), billAmount,
				                                         storeUnit, 0, organization );
				bill.setPk( new Bill.BillPK( numBills, organization.getId() ) );
				billsToBeInserted.add( bill );
				
				// Maps the bill id to the customer id so each bill's owner can be looked up after
				// this call.
				billMap.put( bill.getId(), loyalty.getUser().getId() );
				
				// lineitems:
				int numLineitemsForBill = 1 + ( int ) ( Math.random() * ( maxLineitemsPerBill - 1 ) );
				// The bill amount is split evenly across line items, and the last item takes the
				// remainder so rounding drift lands there. For example, 10 over 3 items gives
				// roughly 3.3333, 3.3333 and 3.3334.
				float lineitemAmountSum = 0;
				for ( int k = 0; k < numLineitemsForBill; k++ ) {
					float liAmount = billAmount / numLineitemsForBill;
					if ( k == numLineitemsForBill - 1 )// last iteration
						liAmount = billAmount - lineitemAmountSum;

					lineitemAmountSum += liAmount;
					numLineitems++;
					BillLineitem lineitem = TestBuilderUtils.createBillLineItem( bill, user, bill.getEnteredBy(),
					                                                             organization, liAmount, k + 1, 0, 1,
					                                                             liAmount, liAmount );
					lineitem.setPk( new BillLineitem.BillLineitemPK( numLineitems, organization.getId() ) );
					billLineitemsToBeInserted.add( lineitem );
				}
			} // bill

			// Flushes every batchSize customers and after the final customer, so at most 10000
			// customers' bills are held in memory at once. Bills are inserted before their line
			// items.
			if ( i == maxCustomerId || i % batchSize == 0 ) {
				batchInsertBills( billsToBeInserted );
				billsToBeInserted.clear();
				batchInsertBillLineitems( billLineitemsToBeInserted );
				billLineitemsToBeInserted.clear();
				logger.info( "Created " + numBills + " bills and " + numLineitems + " lineitems" );
			}
		} // cust
		return numBills;
	}

	/**
	 * Returns the sum of the affected-row counts. An empty list runs no statement and returns 0.
	 */
	protected int batchInsertBills( List <Bill> bills ) {
		int totInserted = 0;
		int insertBatchSize = 10000;
		// Bill dates are written as text in this pattern and then quoted like every other value.
		SimpleDateFormat formatter = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );
		String insertSql = new StringBuilder().
            append( " INSERT INTO " + userManagementTestDB + ".loyalty_log " ).
            append( "(loyalty_id, org_id, user_id, bill_number, points, `date`," ).
            append( "bill_amount, entered_by, bill_gross_amount, bill_discount) VALUES " ).
            toString();
		StringBuilder valuesSql = new StringBuilder();
		valuesSql.append( insertSql );

		for ( int i = 1; i <= bills.size(); i++ ) {
			Bill bill = bills.get( i - 1 );
			// The arguments are already strings, so MessageFormat inserts them unchanged, with no
			// number grouping. The tuple order must match the column list in the header.
			valuesSql.append( MessageFormat.format( "({0},{1},{2},{3},{4},{5},{6},{7},{8},{9})", // values

                surroundWithQuotesIfNotNull( bill.getLoyalty().getId() ), surroundWithQuotesIfNotNull( bill.getOrganization()
                                                                                                            .getId() ),
                surroundWithQuotesIfNotNull( bill.getUser().getId() ),
                surroundWithQuotesIfNotNull( bill.getBillNumber() ),
                surroundWithQuotesIfNotNull( bill.getPoints() ),

                surroundWithQuotesIfNotNull( formatter.format( bill.getBillDate() ) ),

                surroundWithQuotesIfNotNull( bill.getBillAmount() ),
                surroundWithQuotesIfNotNull( bill.getEnteredBy().getId() ),
                surroundWithQuotesIfNotNull( bill.getBillGrossAmount() ),
                surroundWithQuotesIfNotNull( bill.getBillDiscount() ) ) );
			// Executes at every 10000th row and at the last row; otherwise a comma separates this
			// tuple from the next. For example, 25000 bills produce three statements of 10000,
			// 10000 and 5000 rows.
			if ( i % insertBatchSize == 0 || i == bills.size() ) {
				Query nativeQuery = TestDataService.getInstance().createNativeQueryForBulkBillInsert( valuesSql.toString() );
				// The builder is reset to the bare header before execution, because the query
				// already holds the previous text.
				valuesSql = new StringBuilder();
				valuesSql.append( insertSql );
				totInserted += nativeQuery.executeUpdate();
			} else
				valuesSql.append( "," );
		}
		return totInserted;
	}

	/**
	 * Uses the same batching as batchInsertBills over twelve columns. loyalty_log_id takes the
	 * bill id assigned in createBills.
	 */
	private int batchInsertBillLineitems( List <BillLineitem> billLineitems ) {
		int totInserted = 0;
		int insertBatchSize = 10000;
		String insertSql = new StringBuilder().
            append( " INSERT INTO " + userManagementTestDB + ".loyalty_bill_lineitems " ).
            append( "(loyalty_log_id, org_id, user_id, `serial`, item_code, `description`," ).
            append( "`rate`, `qty`, `value`, `discount_value`, `amount`, `store_id`) VALUES " ).
            toString();
		StringBuilder valuesSql = new StringBuilder();
		valuesSql.append( insertSql );

		for ( int i = 1; i <= billLineitems.size(); i++ ) {
			BillLineitem billLineitem = billLineitems.get( i - 1 );
			valuesSql.append( MessageFormat.format( "({0},{1},{2},{3},{4},{5},{6},{7},{8},{9},{10},{11})", // values

                surroundWithQuotesIfNotNull( billLineitem.getBill().getId() ),
                surroundWithQuotesIfNotNull( billLineitem.getOrganization().getId() ),
                surroundWithQuotesIfNotNull( billLineitem.getUser().getId() ),
                surroundWithQuotesIfNotNull( billLineitem.getSerial() ),
                surroundWithQuotesIfNotNull( billLineitem.getItemCode() ),
                surroundWithQuotesIfNotNull( billLineitem.getDescription() ),
                surroundWithQuotesIfNotNull( billLineitem.getRate() ),
                surroundWithQuotesIfNotNull( billLineitem.getQuantity() ),
                surroundWithQuotesIfNotNull( billLineitem.getValue() ),
                surroundWithQuotesIfNotNull( billLineitem.getDiscountValue() ),

                surroundWithQuotesIfNotNull( billLineitem.getAmount() ),
                surroundWithQuotesIfNotNull( billLineitem.getStore().getId() ) ) );
			if ( i % insertBatchSize == 0 || i == billLineitems.size() ) {
				Query nativeQuery = TestDataService.getInstance()
                    .createNativeQueryForBulkBillLineItemInsert( valuesSql.toString() );
				valuesSql = new StringBuilder();
				valuesSql.append( insertSql );
				totInserted += nativeQuery.executeUpdate();
			} else
				valuesSql.append( "," );
		}
		return totInserted;
	}

	private String surroundWithQuotesIfNotNull( Object value ) {
		// Null becomes unquoted SQL NULL. Anything else is quoted with embedded single quotes
		// doubled, so 42 becomes '42' and it's becomes 'it''s'.
		return value == null ? "NULL" : "'" + value.toString().replace( "'", "''" ) + "'";
	}

}
