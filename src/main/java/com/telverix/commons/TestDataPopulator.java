/*
 * Builds test fixtures and saves them. Each create method gets an unsaved entity from
 * TestBuilderUtils, hands it to TestDataService.getInstance() to save, and returns what that save
 * returns. Higher-level methods call the lower ones, so one call can create a whole chain of
 * dependencies: a store pulls in a new area (with its city, state, time zone and countries) and an
 * org entity, and a bill pulls in a store, a store unit, a customer and a loyalty. The class keeps
 * no state, so repeated calls ask the service to save new entities each time rather than reusing
 * earlier ones.
 */
package com.telverix.commons;

import com.telverix.services.TestDataService;
import com.telverix.shopbook.data.entity.Area;
import com.telverix.shopbook.data.entity.Bill;
import com.telverix.shopbook.data.entity.BillLineitem;
import com.telverix.shopbook.data.entity.City;
import com.telverix.shopbook.data.entity.Cluster;
import com.telverix.shopbook.data.entity.ClusterUserAssignment;
import com.telverix.shopbook.data.entity.ClusterValue;
import com.telverix.shopbook.data.entity.Country;
import com.telverix.shopbook.data.entity.DataTypeForClient;
import com.telverix.shopbook.data.entity.InventoryItem;
import com.telverix.shopbook.data.entity.InventoryItemAttribute;
import com.telverix.shopbook.data.entity.InventoryItemAttribute.ExtractionRuleType;
import com.telverix.shopbook.data.entity.InventoryItemAttribute.Type;
import com.telverix.shopbook.data.entity.InventoryItemAttributeValue;
import com.telverix.shopbook.data.entity.InventoryMaster;
import com.telverix.shopbook.data.entity.LoggableUser;
import com.telverix.shopbook.data.entity.Loyalty;
import com.telverix.shopbook.data.entity.OrgEntity;
import com.telverix.shopbook.data.entity.OrgEntityType;
import com.telverix.shopbook.data.entity.Organization;
import com.telverix.shopbook.data.entity.State;
import com.telverix.shopbook.data.entity.Store;
import com.telverix.shopbook.data.entity.StoreUnit;
import com.telverix.shopbook.data.entity.TimeZone;
import com.telverix.shopbook.data.entity.User;
import com.telverix.utils.TestBuilderUtils;
import com.telverix.utils.TestUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class TestDataPopulator {

	/**
	 * Only delegates to the service's cleaup method; what it clears is decided there.
	 */
	public static void cleanup() {
		TestDataService.getInstance().cleaup();
	}

	public static Organization createOrganization() {
		return TestDataService.getInstance().saveOrganization(TestBuilderUtils.createOrganization());
	}
	
	public static Organization createOrganization(String orgName) {
		return TestDataService.getInstance().saveOrganization(TestBuilderUtils.createOrganization(orgName));
	}
	
	/**
	 * Saves a fresh organization first, so each call returns a customer in its own new
	 * organization.
	 */
	public static User createCustomer() {
		Organization org = TestDataService.getInstance().saveOrganization(TestBuilderUtils.createOrganization());
		return TestDataService.getInstance().saveCustomer(TestBuilderUtils.createCustomer(org));
	}
	
	public static User createCustomer(Organization org) {
		return TestDataService.getInstance().saveCustomer(TestBuilderUtils.createCustomer(org));
	}

	public static User createCustomer(Organization org, String mobileNumber) {
		return TestDataService.getInstance().saveCustomer(TestBuilderUtils.createCustomer(org, mobileNumber));
	}
	
	/**
	 * Countries are never reused here: each call saves a new one, and every chain below that needs
	 * a country starts from this method.
	 */
	private static Country createCountry() {
		return TestDataService.getInstance().saveCountry(TestBuilderUtils.createCountry());
	}

	public static TimeZone createTimeZone() {
		Country country = createCountry();
		return TestDataService.getInstance().saveTimeZone(TestBuilderUtils.createTimeZone(country));
	}
	
	private static State createState() {
		Country country = createCountry();
		return TestDataService.getInstance().saveState(TestBuilderUtils.createState(country));
	}
	
	/**
	 * createState and createTimeZone each call createCountry, so one city call saves two
	 * countries. The city takes the state's country, while the time zone points at the other one.
	 */
	private static City createCity() {
		State state = createState();
		TimeZone timeZone = createTimeZone();
		return TestDataService.getInstance().saveCity(TestBuilderUtils.createCity(state.getCountry(), state, timeZone));
	}

	/**
	 * Country and state are read back from the saved city, so all levels of the area agree. One
	 * call saves two countries, a state, a time zone, a city and an area.
	 */
	private static Area createArea() {
		City city = createCity();
		return TestDataService.getInstance().saveArea(
				TestBuilderUtils.createArea(city.getCountry(), city.getState(), city));
	}
	
	/**
	 * Every org entity made by this class has type OrgEntityType.TILL.
	 */
	public static OrgEntity createOrgEntity() {
		Organization org = createOrganization();
		return TestDataService.getInstance().saveOrgEntity(TestBuilderUtils.createOrgEntity(org, OrgEntityType.TILL));
	}
	
	public static OrgEntity createOrgEntity(Organization org) {
		return TestDataService.getInstance().saveOrgEntity(
				TestBuilderUtils.createOrgEntity(org, OrgEntityType.TILL));
	}
	
	private static LoggableUser createLoggableUser(Organization org, OrgEntity orgEntity) {
		return TestDataService.getInstance().saveLoggableUser(TestBuilderUtils.createLoggableUser(org, orgEntity));
	}
	
	/**
	 * The organization and the org entity are shared by the store. The area chain is created
	 * separately and has no link to that organization.
	 */
	public static Store createStore() {
		Organization org = createOrganization();
		Area area = createArea();
		OrgEntity orgEntity = createOrgEntity(org);
		return TestDataService.getInstance().saveStore(
				TestBuilderUtils.createStore(org, area, orgEntity));
	}
	
	public static Store createStore(Organization org) {
		Area area = createArea();
		OrgEntity orgEntity = createOrgEntity(org);
		return TestDataService.getInstance().saveStore(
				TestBuilderUtils.createStore(org, area, orgEntity));
	}
	
	/**
	 * The organization and org entity come from the store, so the store unit always matches it. lu
	 * may be null, and the shorter createBill overloads pass null here.
	 */
	public static StoreUnit createStoreUnit(Store store, LoggableUser lu) {
		return TestDataService.getInstance().saveStoreUnit(
				TestBuilderUtils.createStoreUnit(store.getOrganization(), store, store.getOrgEntity(), lu));
	}
	
	public static Loyalty createLoyalty(User customer, String slabName, int slabNumber, String externalId, StoreUnit storeUnit,
			Organization org) {
		return TestDataService.getInstance().saveLoyalty(TestBuilderUtils.createLoyalty(customer, slabName, slabNumber, externalId, storeUnit, org));
	}
	
	/**
	 * The shorter createBill overloads fill in defaults one step at a time: an amount of 100, then
	 * a new customer, then no loyalty and no logged user. All of them end in the five-argument
	 * form.
	 */
	public static Bill createBill(Organization org) {
		return createBill(100.0f, org);
	}
	
	public static Bill createBill(float billAmount, Organization org) {
		User user = createCustomer(org);
		return createBill(billAmount, org, user);
	}
	
	public static Bill createBill(float billAmount, Organization org, User user) {
		return createBill(billAmount, org, user, null, null);
	}
	
	/**
	 * Saves a new store and store unit on every call, even when a loyalty is passed in. A missing
	 * loyalty gets slab "NIL", slab number 1 and external id "ExternalId". The bill number is
	 * always "Bill-1", so repeated calls give bills that share a number.
	 */
	public static Bill createBill(float billAmount, Organization org, User user, Loyalty loyalty, LoggableUser lu) {
		Store store = createStore(org);
		StoreUnit storeUnit = createStoreUnit(store, lu);
		if (loyalty == null) {
			loyalty = createLoyalty(user, "NIL", 1, "ExternalId", storeUnit,
				org);
		}
		
		return createBill(loyalty, "Bill-1", new Date(), billAmount, storeUnit, org);
	}
	
	public static Bill createBill(Loyalty loyalty, String billNumber, Date billDate, float billAmount,
			StoreUnit storeUnit, Organization org) {
		// Passes a discount of 0, so this is the undiscounted case of createBillWithDiscount.
		return createBillWithDiscount(loyalty, billNumber, billDate, billAmount, storeUnit, 0, org);
	}

	public static Bill createBillWithDiscount(Loyalty loyalty, String billNumber, Date billDate, float billAmount,
			StoreUnit storeUnit, float discount, Organization org) {
		return TestDataService.getInstance().saveBill(
				TestBuilderUtils.createBill(loyalty, billNumber, billDate, billAmount, storeUnit, discount, org));
	}
	
	/**
	 * The builder gets amount 0 and discount 0, and the amount is then recomputed as the sum of
	 * the line amounts. For example, lines of 10, 20 and 5.5 give a bill amount of 35.5, and an
	 * empty list gives 0. Each line is pointed back at this bill before saving.
	 */
	public static Bill createBillWithLineItems(Loyalty loyalty, String billNumber, Date billDate, StoreUnit storeUnit,
			Organization org, List<BillLineitem> billLineitems) {
		Bill bill = TestBuilderUtils.createBill(loyalty, billNumber, billDate, 0, storeUnit, 0, org);
		bill.setBillLineitems(billLineitems);
		float billAmount = 0.0f;
		for (BillLineitem billLineitem : billLineitems) {
			billLineitem.setBill(bill);
			billAmount = billAmount + billLineitem.getAmount();
		}
		bill.setBillAmount(billAmount);
		return TestDataService.getInstance().saveBill(bill);
	}
	
	/**
	 * Unlike createBillWithLineItems, this does not set the bill on each line. The given
	 * billAmount is kept without checking it against the line amounts.
	 */
	public static Bill createBillWithLineItemsAndBillLevelDiscount(Loyalty loyalty, String billNumber, Date billDate, float billAmount, StoreUnit storeUnit,
			float discount, Organization org,
			List<BillLineitem> billLineitems) {
		Bill bill = TestBuilderUtils.createBill(loyalty, billNumber, billDate, billAmount, storeUnit, discount, org);
		bill.setBillLineitems(billLineitems);
		return TestDataService.getInstance().saveBill(bill);
	}
	
	/**
	 * numberOfLineItems of 0 yields a bill with no lines and amount 0. loyalty must not be null
	 * because its user is read for every line.
	 */
	public static Bill createBillWithLineItemsOfRandomAmount(Loyalty loyalty, String billNumber, Date billDate, StoreUnit storeUnit, Organization org,
			int numberOfLineItems) {
		Bill bill = TestBuilderUtils.createBill(loyalty, billNumber, billDate, 0, storeUnit, 0, org);
		List<BillLineitem> billLineitems = new ArrayList<>();
		Random random = new Random();
		float totalBillAmount = 0;
		for (int i = 0; i < numberOfLineItems; i++) {
			// value is nextInt(200)/3 and discount is nextInt(50)/3, so amount can be negative.
			// For example, draws of 30 and 45 give value 10, discount 15 and amount -5. Each line
			// has quantity 1, rate equal to value, and line numbers counting from 1.
			float value = TestUtils.round(random.nextInt(200)/3.0f);
			float rate = value;
			float discount =  TestUtils.round(random.nextInt(50)/3.0f);
			float amount =  rate - discount;
			totalBillAmount += amount;
			billLineitems.add(TestBuilderUtils.createBillLineItem(bill, loyalty.getUser(), storeUnit, org,
					amount, i+1, discount, 1, value, rate));
		}
		bill.setBillAmount(totalBillAmount);
		bill.setBillLineitems(billLineitems);
		return TestDataService.getInstance().saveBill(bill);
	}
	
	public static Bill createNewBillWithLineItemsOfRandomAmount(Organization org,
			int numberOfLineItems) {
		// A whole default bill is saved here just to borrow its loyalty, number, date and store
		// unit. It stays saved, so afterwards two bills numbered "Bill-1" exist for the same
		// loyalty.
		Bill defaultBill = createBill(org);
		return createBillWithLineItemsOfRandomAmount(defaultBill.getLoyalty(), defaultBill.getBillNumber(), defaultBill.getBillDate(), defaultBill.getEnteredBy(), org, numberOfLineItems);
	}	

	public static Bill createBillWithLineItems(Loyalty loyalty, String billNumber, Date billDate, float billAmount,
			StoreUnit storeUnit, Organization org,
			int numberOfLineItems) {
		Bill bill = TestBuilderUtils.createBill(loyalty, billNumber, billDate, billAmount, storeUnit, 0, org);
		List<BillLineitem> billLineitems = new ArrayList<>();
		Random random = new Random();
		float billAmountLeft = billAmount;
		// i numbers the lines while j counts the lines still to fill, from numberOfLineItems down
		// to 1. That keeps j at least 1 in the division below.
		for (int i = 0, j = numberOfLineItems; i < numberOfLineItems; i++, j--) {
			// The share is billAmountLeft divided by the j items still to come. Random.nextInt
			// throws IllegalArgumentException when its bound is not positive, so billAmount must
			// be at least numberOfLineItems. With 100 and 4, the share is 25 and value is 25 plus
			// nextInt(25) times a float in [0,1).
			float value = TestUtils.round((billAmountLeft / j) + random.nextInt((int)(billAmountLeft / j)) * random.nextFloat());
			float rate = value;
			// Discount is value minus the share, so amount is the share. With share 25 and value
			// 35, discount is 10 and amount is 25; 75 is left and the next share is 25 again.
			float discount = TestUtils.round(value - (billAmountLeft / j));
			float amount = rate - discount;
			// Taking each line's amount off the remainder means the last share, with j equal to 1,
			// is whatever is left.
			billAmountLeft = billAmountLeft - amount;
			billLineitems.add(TestBuilderUtils.createBillLineItem(bill, loyalty.getUser(), storeUnit, org,
					amount, i+1, discount, 1, value, rate));
		}
		// The bill keeps the billAmount it was given; the line amounts add up to it.
		bill.setBillLineitems(billLineitems);
		return TestDataService.getInstance().saveBill(bill);
	}
	
	public static InventoryItemAttribute createInventoryItemAttribute(Organization org, String attributeName, boolean isEnum,
			ExtractionRuleType ruleType, String extractionRuleData, Type type, boolean isSoftEnum, boolean useInDump) {
		
		return TestDataService.getInstance().saveInventoryItemAttribute(
				TestBuilderUtils.buildInventoryItemAttribute(org, attributeName, isEnum, ruleType, extractionRuleData, 
						type, isSoftEnum, useInDump));
	}
	
	public static InventoryItemAttributeValue createInventoryItemAttributeValue(
			Organization org, 
			InventoryItemAttribute attribute, 
			String valueName, 
			String valueCode) {
		
		return TestDataService.getInstance().saveInventoryItemAttributeValue(
				TestBuilderUtils.buildInventoryItemAttributeValue(org, attribute, valueName, valueCode));
	}
	
	public static InventoryMaster createInventoryMaster(
			Organization org, 
			String itemSku,
			String itemEan,
			float price,
			String description,
			Date addedOn) {
		
		return TestDataService.getInstance().saveInventoryMaster(
				TestBuilderUtils.buildInventoryMaster(org, itemSku, itemEan, price, description, addedOn));
	}
	
	public static InventoryItem createInventoryItem(
			Organization org,
			InventoryMaster master,
			InventoryItemAttributeValue attributeValue) {
		
		return TestDataService.getInstance().saveInventoryItem(
				TestBuilderUtils.buildInventoryItem(org, master, attributeValue));
	}

	public static Cluster createCluster(
			Organization org, 
			String name, 
			String type,
			String valueType, 
			DataTypeForClient dataType, 
			boolean syncToClient,
			String jsonParams,
			Date createdDate) {
		
		return TestDataService.getInstance().saveCluster(
				TestBuilderUtils.buildCluster(org, name, type, valueType, dataType, syncToClient, jsonParams, createdDate));
	}
	
	public static Cluster createClusterWithValues(
			Organization org, 
			String name, 
			String type,
			String valueType, 
			DataTypeForClient dataType, 
			boolean syncToClient,
			String jsonParams,
			Date createdDate, 
			String[] values) {
		
		// Values are collected on the cluster's own list before a single save. If the builder
		// already supplies a list, the values are appended to it. An empty array saves a cluster
		// with no added values.
		Cluster cluster = TestBuilderUtils.buildCluster(org, name, type, valueType, dataType, syncToClient, jsonParams, createdDate);
		if (cluster.getClusterValues() == null) 
			cluster.setClusterValues(new ArrayList<>(values.length));
		for (int i = 0; i < values.length; i++) {
			cluster.getClusterValues().add(TestBuilderUtils.buildClusterValue(cluster, org, values[i]));
		}

		return TestDataService.getInstance().saveCluster(cluster);
	}
	
	public static ClusterValue createClusterValue(
			Cluster cluster,
			Organization org, 
			String value) {
		
		return TestDataService.getInstance().saveClusterValue(
				TestBuilderUtils.buildClusterValue(cluster, org, value));
	}
	
	public static ClusterUserAssignment createClusterUserAssignment(
			Organization org, 
			User user, 
			Cluster cluster,
			ClusterValue clusterValue,
			long addedBy,
			Date addedOn,
			Date lastUpdated) {
		
		return TestDataService.getInstance().saveClusterUserAssignment(
				TestBuilderUtils.buildClusterUserAssignment(org, user, cluster, clusterValue, addedBy, addedOn, 
						lastUpdated));
	}
	
	/**
	 * Saves one attribute with two values and an item for each on the same master, but returns
	 * only the "white" item. The "black" item is still saved and shares the master's price of 200.
	 */
	public static InventoryItem createSampleInventoryItem(Organization org) {
		InventoryItemAttribute itemAttribute = TestDataPopulator.createInventoryItemAttribute(org,
				"color", true, ExtractionRuleType.USERDEF, "somerule", Type.String, false, false);
		InventoryItemAttributeValue attrValue = TestDataPopulator.createInventoryItemAttributeValue(org,
				itemAttribute, "white", "white1");
		InventoryItemAttributeValue attrValue2 = TestDataPopulator.createInventoryItemAttributeValue(org,
				itemAttribute, "black", "black1");
		InventoryMaster master = TestDataPopulator.createInventoryMaster(org,
				"meraItem1", "meraItem1", 200, "whiteItem", new Date());
		InventoryItem item1 = TestDataPopulator.createInventoryItem(org, master, attrValue);
		TestDataPopulator.createInventoryItem(org, master, attrValue2);
		return item1;
	}
	
	/**
	 * The bill is first saved by createBill with the master's price as its amount. It then gets
	 * one line priced at that amount, and the organization is set on both the line and the bill
	 * before the service is called again with the same bill object.
	 */
	public static Bill createSampleBill(Organization org) {
		InventoryItem inventoryItem = TestDataPopulator.createSampleInventoryItem(org);
		float itemPrice = inventoryItem.getInventoryMaster().getPrice();
		Bill bill = TestDataPopulator.createBill(itemPrice, org);
		BillLineitem billLineItem = TestBuilderUtils.createBillLineItem(bill, bill.getUser(), bill.getEnteredBy(), org, itemPrice, 1, 0, 1, 1, 1,
				inventoryItem.getInventoryMaster());
		billLineItem.setOrganization(org);
		bill.setOrganization(org);
		bill.addBillLineitem(billLineItem);
		return TestDataService.getInstance().saveBill(bill);
	}
	
	public static Cluster createSampleCluster(Organization org) {
		// Creates a String cluster with exactly two values, "low" and "high", in that order, not
		// synced to the client and with empty JSON params.
		return TestDataPopulator.createClusterWithValues(org, "billValueCluster", "customerValue", "String", DataTypeForClient.String, false, "{}", new Date(), new String[]{
				"low", "high"
		});
	}
	
	public static ClusterUserAssignment createSampleUserClusterAssignment(
			Organization org, 
			User user,
			ClusterValue clusterValue) {
		
		// The cluster is read from the value, so the assignment cannot name a different cluster.
		// addedBy is fixed at 1, and both dates are the current time.
		return TestDataPopulator.createClusterUserAssignment(org, user, clusterValue.getCluster(), clusterValue, 1, new Date(), new Date());
	}
}
